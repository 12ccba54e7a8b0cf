/*
 * Contract that a cart screen implements. It covers progress, error and no-connection states,
 * showing items and the order, address selection and confirmation, delivery-fee loading, and
 * navigation to login, address entry, payment and the checkout summary. No behavior is defined
 * here; the presenting code decides when each call happens.
 */
package com.brarozo.cart.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;

import java.util.List;

public interface CartView extends BaseView {

    void showGeneralError();

    void showProgress();

    void refreshItems();

    void showOrder(Order order);

    void openLogin();

    void confirmRemoveItem(ItemOrder itemOrder);

    void openInsertAddress();

    void showCartOrder(Order order);

    void showDeliveryFeeLoading();

    void openAddressComplement(Address deliveryAddress);

    void showMinimumOrderDialog(Restaurant restaurant);

    void finish();

    void confirmAddressChange(Address selectedAddress);

    void showAddressList(List<Address> addresses, Address selectedAddress);

    void showNoConnection();

    void openPayment();

    void showCheckoutSummary(Navigator navigator, Address selectedAddress);

    void hideProgress();
}
