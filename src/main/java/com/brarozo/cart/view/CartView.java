package com.brarozo.cart.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;

import java.util.List;

/**
 * Screen contract the cart presenter drives; each method is one state or navigation change on the
 * cart screen.
 */
public interface CartView extends BaseView {

    void goToAddress();

    void goToCheckout();

    void showError();

    void showOrder(Order order);

    void showLoading();

    void showItem(ItemOrder itemOrder);

    void showEmptyState();

    void showCartOrder(Order order);

    void hideError();

    void showAddress(Address deliveryAddress);

    void showRestaurant(Restaurant restaurant);

    void finish();

    void selectAddress(Address selectedAddress);

    void showAddressList(List<Address> addresses, Address selectedAddress);

    void showNoConnection();

    void hideLoading();

    /**
     * The navigator is passed so the view can move on after the summary is shown.
     */
    void showCheckoutSummary(Navigator navigator, Address selectedAddress);

    void goToLogin();
}
