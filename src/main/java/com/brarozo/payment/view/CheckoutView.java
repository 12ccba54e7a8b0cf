/*
 * Lists what the checkout presenter can make the screen do: show order, address, card and CPF
 * details, ask for a voucher, CPF or CVV, open the card, address and order-status screens, and
 * show progress or errors. Two getters let the presenter read which payment option is selected.
 */
package com.brarozo.payment.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;

/**
 * Checkout screen contract driven by PaymentPresenter.
 */
public interface CheckoutView extends BaseView {

    /**
     * Each payment button is enabled on its own, so one can be turned off while the other stays
     * on.
     */
    void setButtonsEnabled(boolean creditCardEnabled, boolean cashEnabled);

    void showOrder(Order order);

    void showVoucher(Order order);

    void showDeliveryAddress(String addressName, String addressDistrict);

    void showCreditCard(String brand, String lastFourDigits);

    /**
     * hideCreditCard and hideCpf undo showCreditCard and showCpf.
     */
    void hideCreditCard();

    void showInvalidCardBrand();

    void showCpf(String cpf);

    void hideCpf();

    void showCreditCardPayment(CreditCardOrder creditCard);

    void showChooseAddressDialog();

    void openInsertCard();

    void askVoucher();

    void askCpf();

    void askCvv();

    void setCpfChecked(boolean checked);

    void openOrderStatus(Order order);

    void openAddressComplement(Address address);

    void showInactiveAddressDialog(String message, Address address);

    void openInsertAddress(String state, String city);

    void showProgress();

    void hideProgress();

    void showErrorMessage(String errorMessage);

    void showRestaurantUnavailable();

    void showDeliveryFeeUpdated();

    void showSelectPaymentType();

    void showLoading();

    /**
     * True while the credit card option is selected.
     */
    boolean isCreditCardSelected();

    /**
     * True while the cash option is selected.
     */
    boolean isCashSelected();
}
