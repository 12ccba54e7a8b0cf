package com.brarozo.payment.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;

/**
 * Checkout screen contract driven by PaymentPresenter.
 */
public interface CheckoutView extends BaseView {

    void setButtonsEnabled(boolean creditCardEnabled, boolean cashEnabled);

    void showOrder(Order order);

    void showOrderStatus(Order order);

    void showRestaurantInfo(String addressName, String addressDistrict);

    void showDialog(String brand, String lastFourDigits);

    void hideOrderDetails();

    void showEmptyState();

    void showTitle(String title);

    void hideProgress();

    void showCreditCardPayment(CreditCardOrder creditCard);

    void showProgress();

    void showCardOptions();

    void clearCart();

    void showPaymentOptions();

    void showCpfInput();

    void setLoadingVisible(boolean loadingVisible);

    void showOrderReview(Order order);

    void showAddress(Address address);

    void showAddressWithTitle(String title, Address address);

    void showConfirmation(String state, String city);

    void showCheckout();

    void hideCheckout();

    void showErrorMessage(String errorMessage);

    void finishView();

    void onRetry();

    void refreshView();

    void hideKeyboard2();

    /**
     * True while the credit card option is selected.
     */
    boolean isConnected();

    /**
     * True while the cash option is selected.
     */
    boolean isLoading();
}
