/*
 * Screen operations the onboarding presenter calls: show the granted or denied location state,
 * move on to a chosen address using a navigator, and close the screen.
 */
package com.brarozo.onboarding.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;

public interface OnboardingView extends BaseView {

    void showLocationGranted();
    void showLocationDenied();
    void showAddressSelected(Navigator navigator, Address address);
    void finish();
}
