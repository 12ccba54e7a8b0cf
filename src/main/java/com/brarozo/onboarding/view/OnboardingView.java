package com.brarozo.onboarding.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;

public interface OnboardingView extends BaseView {

    void showLocationGranted();
    void showLocationDenied();
    /**
     * Receives the Navigator that the presenter holds as its screen field.
     */
    void showAddressSelected(Navigator screen, Address address);
    void finish();
}
