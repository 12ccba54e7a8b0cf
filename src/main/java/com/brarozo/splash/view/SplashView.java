package com.brarozo.splash.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;

/**
 * Screen contract for the splash. Each navigation path ends by calling finish.
 */
public interface SplashView extends BaseView {

    /**
     * Displays a loading indicator.
     */
    void showLoading();

    /**
     * Go to order details page.
     */
    void showStatus(Navigator navigator, Order order, Address address);

    /**
     * Go to main screen.
     */
    void showAddress(Navigator navigator, Address address);

    /**
     * Displays a message to the user.
     *
     * @param message The message to be displayed.
     */
    void showMessage(String message);

    /**
     * Called when no order screen is opened before the splash finishes.
     */
    void openOnboarding();


    /**
     * Go to order evaluation page.
     */
    void showEvaluation(Navigator navigator, Order order, Address address);

    /**
     * Shows dialog that prompts the user to choose an address manually.
     */
    void showAddressPicker();

    /**
     * Closes the splash view.
     */
    void finish();
}
