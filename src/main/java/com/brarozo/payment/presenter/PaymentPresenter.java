/*
 * Drives the checkout screen. It shows the current order, delivery address and voucher, and
 * handles payment choice, CPF, voucher codes and address changes before it places the order.
 * onCreate either loads payment types on a background task, which can in turn load the main card,
 * or rebuilds that state from the saved Bundle. Each background job is an inner BackgroundTask:
 * its onRun calls a repository, and its callbacks update the view and the shared payment fields.
 * An order is placed by going through submitOrder, then validateCardPayment, then
 * ConfirmOrderTask.
 */
package com.brarozo.payment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.location.Location;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.PaymentOption;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.InsertAddressActivity;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.CpfStorage;
import com.brarozo.order.service.OrderService;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.payment.view.CheckoutView;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.toolkit.format.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public final class PaymentPresenter extends BasePresenter<CheckoutView> {

    BackgroundTaskExecutor taskExecutor;
    OrderService orderRepository;
    RestaurantInteractor restaurantRepository;
    AddressRepository addressRepository;
    AccountUseCases accountRepository;
    CreditCardService paymentRepository;
    RestaurantEvents orderAnalytics;
    AnalyticsTracker checkoutAnalytics;
    private final PaymentEvents paymentAnalytics;
    private final CpfStorage orderSession;
    /**
     * Payment types from the last load or from saved state. selectCard searches this list for the
     * online type, so it must be filled before a card is selected.
     */
    private List<PaymentType> availablePaymentTypes;
    /**
     * The type whose code is "1", set by selectCard. Its options are matched against the card
     * number.
     */
    private PaymentType onlinePaymentType;
    /**
     * The type whose code is "3". While it is null, validateCardPayment cannot accept cash.
     */
    private PaymentType offlinePaymentType;
    /**
     * The online option whose regex matched the selected card number. Null when no option matched
     * or no card is selected.
     */
    private PaymentOption selectedPaymentOption;
    private CreditCardOrder selectedCard;

    public static PaymentPresenter create(CheckoutView view) {
        return new PaymentPresenter(view, BusinessHolder.getCheckout(), OrderAnalyticsHolder.getOrders());
    }

    private PaymentPresenter(CheckoutView view, PaymentEvents paymentAnalytics, CpfStorage orderSession) {
        super(view);
        this.paymentAnalytics = paymentAnalytics;
        this.orderSession = orderSession;
        availablePaymentTypes = new ArrayList<>();
    }

    /**
     * Each type is saved under the key prefix plus its index, because onCreate reads them back
     * until the first missing index. Example: two types go under suffixes 0 and 1. The offline
     * type is not saved on its own; onCreate finds it again in the list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (int i = 0; i < availablePaymentTypes.size(); i++) {
            outState.putSerializable("SAVED_STATE_KEY_AVAILABLE_PAYMENT_TYPE" + i, availablePaymentTypes.get(i));
        }
        outState.putSerializable("SAVED_STATE_KEY_CREDIT_CARD_OPTION", selectedPaymentOption);
        outState.putSerializable("SAVED_STATE_KEY_ONLINE_CREDIT_CARD_PAYMENT_TYPE", onlinePaymentType);
        outState.putSerializable("SAVED_STATE_KEY_SELECTED_CREDIT_CARD", selectedCard);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkoutAnalytics.showPayment();
        Order currentOrder = orderRepository.getCurrentOrder();
        orderAnalytics.trackOrderRating(currentOrder);
        Address currentAddress = addressRepository.getCurrentAddress();
        view.showDeliveryAddress(TextFormatter.capitalizeWords(currentAddress.streetAndNumber()),
                TextFormatter.capitalizeWords(currentAddress.location().district()));
        view.showOrder(currentOrder);
        view.showVoucher(currentOrder);
        Restaurant currentRestaurant = orderRepository.getRestaurant();
        // With a null restaurant the completion event is skipped and the case is only logged to
        // Crashlytics, and the screen still opens.
        if (currentRestaurant != null) {
            paymentAnalytics.onOrderCompleted(currentRestaurant, currentOrder);
        } else {
            Crashlytics.logException(new IllegalStateException("PaymentActivity with null restaurant."));
        }
        // A fresh start hides the progress and loads payment types remotely. A restore rebuilds
        // the fields from the Bundle without any request.
        if (savedInstanceState == null) {
            view.hideProgress();
            taskExecutor.executeTask(new LoadPaymentTypesTask());
        } else {
            // Reads indexed keys from 0 upward until one is missing. Example: types saved at 0 and
            // 1 are restored, key 2 returns null and ends the loop, and any type with code "3"
            // becomes offlinePaymentType again.
            int counter = 0;
            PaymentType paymentType = (PaymentType) savedInstanceState.getSerializable("SAVED_STATE_KEY_AVAILABLE_PAYMENT_TYPE" + counter);
            while (paymentType != null) {
                availablePaymentTypes.add(paymentType);
                if (paymentType.getCode().equals("3")) {
                    offlinePaymentType = paymentType;
                }
                counter++;
                paymentType = (PaymentType) savedInstanceState.getSerializable("SAVED_STATE_KEY_AVAILABLE_PAYMENT_TYPE" + counter);
            }
            onlinePaymentType = (PaymentType) savedInstanceState.getSerializable("SAVED_STATE_KEY_ONLINE_CREDIT_CARD_PAYMENT_TYPE");
            selectedPaymentOption = (PaymentOption) savedInstanceState.getSerializable("SAVED_STATE_KEY_CREDIT_CARD_OPTION");
            selectedCard = (CreditCardOrder) savedInstanceState.getSerializable("SAVED_STATE_KEY_SELECTED_CREDIT_CARD");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 201 and 202 both return a card. Request 203 applies the returned address
        // without a delivery check, while 204 sends it through validateAddress first.
        switch (requestCode) {
            case 201:
            case 202:
                // A cancelled result or a missing card hides the card on screen, but selectedCard
                // keeps its old value.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    CreditCardOrder creditCard = (CreditCardOrder) data.getSerializableExtra("RESULT_EXTRA_KEY_CREDIT_CARD");
                    if (creditCard != null) {
                        selectCard(creditCard);
                    } else {
                        view.hideCreditCard();
                    }
                } else {
                    view.hideCreditCard();
                }
                break;
            case 203:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Address address = data.getParcelableExtra("EXTRA_ADDRESS");
                    applyAddress(address);
                }
                break;
            case 204:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Address address = InsertAddressActivity.Companion.getAddressExtra(data);
                    validateAddress(address);
                }
                break;
        }
    }

    public CreditCardOrder getSelectedCard() {
        return selectedCard;
    }

    /**
     * Stores the card, finds the type with code "1", then picks the first option whose card regex
     * matches the number. Example: a number matching only the second option's regex selects that
     * option and shows its capitalized description with the last four digits. With no match, the
     * invalid-brand message is shown and validateCardPayment later refuses card payment.
     */
    private void selectCard(CreditCardOrder creditCard) {
        selectedCard = creditCard;
        // Cleared first so that a previous card's option never survives a brand mismatch.
        selectedPaymentOption = null;
        // When no type has code "1", onlinePaymentType keeps whatever value it had before.
        for (PaymentType paymentType : availablePaymentTypes) {
            if (paymentType.getCode().equals("1")) {
                onlinePaymentType = paymentType;
                break;
            }
        }
        for (PaymentOption paymentOption : onlinePaymentType.getPaymentOptions()) {
            if (selectedCard.getNumber().matches(paymentOption.getCreditCardRegex())) {
                selectedPaymentOption = paymentOption;
                break;
            }
        }
        if (selectedPaymentOption == null) {
            view.showInvalidCardBrand();
        } else {
            String capitalizeWords = TextFormatter.capitalizeWords(selectedPaymentOption.getDescription());
            // Only the last four characters of the number reach the view.
            int length = selectedCard.getNumber().length();
            view.showCreditCard(capitalizeWords, selectedCard.getNumber().substring(length - 4));
        }
    }

    public void showDeliveryFeeUpdated() {
        view.showDeliveryFeeUpdated();
    }

    public void showCreditCardPayment() {
        view.showCreditCardPayment(selectedCard);
    }

    public void showCreditCardPaymentAgain() {
        view.showCreditCardPayment(selectedCard);
    }

    public void showChooseAddressDialog() {
        view.showChooseAddressDialog();
    }

    /**
     * When checked, it uses the CPF already on the order, else the account's CPF, else asks the
     * user. When unchecked, it clears the order's CPF and hides it. The request is tracked only
     * when the order had no CPF.
     */
    public void onCpfToggled(Boolean checked) {
        if (checked) {
            Order currentOrder = orderRepository.getCurrentOrder();
            if (currentOrder.getCPF() == null) {
                paymentAnalytics.trackRequestCpf();
                Account account = accountRepository.getAccount();
                if (account.getCpf() == null) {
                    view.askCpf();
                } else {
                    // The account's CPF is copied onto the order, so the user is not asked for it.
                    orderRepository.setCpf(account.getCpf());
                    view.showCpf(account.getCpf());
                }
            } else {
                view.showCpf(currentOrder.getCPF());
            }
        } else {
            orderRepository.setCpf(null);
            view.hideCpf();
        }
    }

    /**
     * Called once the user has typed a CPF. It marks the toggle as checked so the view matches the
     * value now stored on the order.
     */
    public void saveCpf(String cpf) {
        view.setCpfChecked(true);
        view.showCpf(cpf);
        orderRepository.setCpf(cpf);
    }

    public void askCpf() {
        view.askCpf();
    }

    public void onInsertCreditCardClicked() {
        view.openInsertCard();
    }

    /**
     * Submits the stored card as it is. If its CVV is null, validateCardPayment asks for one and
     * onCvvEntered submits again.
     */
    public void confirmSelectedCard() {
        submitOrder(selectedCard);
    }

    /**
     * There are three outcomes. With the card option selected, a chosen online option and a card,
     * it pays online, but a missing CVV returns false. Otherwise it falls back to offline payment,
     * but only while cash is selected and an offline type exists. In any other case it asks for a
     * payment type and returns false.
     */
    private boolean validateCardPayment(CreditCardOrder creditCard) {
        if (view.isCreditCardSelected() && selectedPaymentOption != null && creditCard != null) {
            if (creditCard.getCvv() == null) {
                view.askCvv();
                return false;
            }
            // The order receives the option, the online type and the card, and the card is also
            // stored through setMainCreditCard.
            orderRepository.setCreditCardPayment(selectedPaymentOption, onlinePaymentType,
                    creditCard);
            paymentRepository.setMainCreditCard(creditCard);
            orderAnalytics.trackCategoryView(selectedPaymentOption.getDescription());
        } else if (!view.isCashSelected() || offlinePaymentType == null) {
            view.showSelectPaymentType();
            return false;
        } else {
            orderRepository.setPaymentType(offlinePaymentType);
            // The offline event uses the description of the type's first option, so that option
            // list must not be empty.
            orderAnalytics.trackCategoryView(offlinePaymentType.getPaymentOptions().get(0).getDescription());
        }
        return true;
    }

    /**
     * Builds a copy of the selected card carrying the entered CVV, so selectedCard itself is not
     * changed.
     */
    public void onCvvEntered(String cvv) {
        CreditCardOrder order = new CreditCardOrder();
        order.setNumber(selectedCard.getNumber());
        order.setExpireDate(selectedCard.getExpireDate());
        order.setHolderDocument(selectedCard.getHolderDocument());
        order.setHolderName(selectedCard.getHolderName());
        order.setOneClickPayment(selectedCard.getOneClickPayment());
        order.setProcessingId(selectedCard.getProcessingId());
        order.setCvv(cvv);
        submitOrder(order);
    }

    /**
     * Progress is shown only after validation passes, because every failing path has already
     * prompted the user.
     */
    private void submitOrder(CreditCardOrder creditCard) {
        boolean valid = validateCardPayment(creditCard);
        if (valid) {
            view.showProgress();
            taskExecutor.executeTask(new ConfirmOrderTask());
        }
    }

    public void askVoucher() {
        view.askVoucher();
    }

    /**
     * The code is written to the stored order before the request is sent. removeCampaignCode
     * follows the same steps with null.
     */
    public void applyCampaignCode(String code) {
        Order currentOrder = orderRepository.getCurrentOrder();
        currentOrder.setCampaignCode(code);
        orderRepository.saveOrder(currentOrder);
        taskExecutor.executeTask(new ApplyCampaignCodeTask(code));
    }

    public void removeCampaignCode() {
        Order currentOrder = orderRepository.getCurrentOrder();
        currentOrder.setCampaignCode(null);
        orderRepository.saveOrder(currentOrder);
        taskExecutor.executeTask(new ApplyCampaignCodeTask(null));
    }

    /**
     * The delivery check runs against the restaurant data before the address is used. The answer
     * arrives in ValidateAddressTask.
     */
    public void validateAddress(Address address) {
        paymentAnalytics.trackChangeAddress();
        taskExecutor.executeTask(new ValidateAddressTask(orderRepository.getRestaurantData(), address));
    }

    /**
     * Saves the address, sets it on the order and shows it, then sends the order again through
     * UpdateOrderTask.
     */
    private void applyAddress(Address address) {
        addressRepository.saveAddress(address);
        orderRepository.setAddress(address);
        view.showDeliveryAddress(TextFormatter.capitalizeWords(address.streetAndNumber()),
                TextFormatter.capitalizeWords(address.location().district()));
        taskExecutor.executeTask(new UpdateOrderTask());
    }

    private void loadSelectedCard() {
        taskExecutor.executeTask(new LoadSelectedCardTask());
    }

    /**
     * Opens address entry only when the location has both a state and a city; otherwise nothing
     * happens.
     */
    public void showAddressLocation(Address address) {
        Location location = address.getAddressModel().getLocation();
        if (location != null && location.getState() != null && location.getCity() != null) {
            view.openInsertAddress(location.getState(), location.getCity());
        }
    }

    /**
     * Fetches the payment types available for the current order. A failure only shows the error
     * message.
     */
    private class LoadPaymentTypesTask extends BackgroundTask {

        @Override
        public void onSuccess(Object result) {
            onPaymentTypesLoaded((List<PaymentType>) result);
        }

        @Override
        public List<PaymentType> onRun() throws GeneralBusinessErrorException {
            return fetchPaymentTypes();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.showErrorMessage(error.getMessage());
        }

        public List<PaymentType> fetchPaymentTypes() throws GeneralBusinessErrorException {
            return orderRepository.getPaymentTypes();
        }

        /**
         * Replaces the list, then enables the card button if some type has code "1" and the cash
         * button if some type has code "3". Example: codes 1 and 3 enable both buttons and start a
         * card load. Code 3 alone disables the card button and loads no card.
         */
        public void onPaymentTypesLoaded(List<PaymentType> paymentTypes) {
            availablePaymentTypes.clear();
            availablePaymentTypes.addAll(paymentTypes);
            boolean creditCardEnabled = false;
            boolean pointOfSaleEnabled = false;
            for (PaymentType paymentType : availablePaymentTypes) {
                if (paymentType.getCode().equals("1")) {
                    creditCardEnabled = true;
                    loadSelectedCard();
                }
                if (paymentType.getCode().equals("3")) {
                    offlinePaymentType = paymentType;
                    pointOfSaleEnabled = true;
                }
            }
            view.setButtonsEnabled(creditCardEnabled, pointOfSaleEnabled);
        }
    }

    /**
     * Reads the main card. Only onPaymentTypesLoaded starts it, and only when online payment is
     * offered.
     */
    private class LoadSelectedCardTask extends BackgroundTask {

        @Override
        public void onSuccess(Object result) {
            onSelectedCardLoaded((CreditCardOrder) result);
        }

        @Override
        public CreditCardOrder onRun() throws GeneralBusinessErrorException {
            return fetchSelectedCard();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            paymentAnalytics.trackOnlinePayment(false);
            view.hideCreditCard();
        }

        public CreditCardOrder fetchSelectedCard() throws GeneralBusinessErrorException {
            return paymentRepository.getMainCreditCard();
        }

        /**
         * A null main card counts the same as a load failure: online payment is tracked as false
         * and the card details are hidden.
         */
        public void onSelectedCardLoaded(CreditCardOrder creditCard) {
            if (creditCard != null) {
                paymentAnalytics.trackOnlinePayment(true);
                selectCard(creditCard);
            } else {
                paymentAnalytics.trackOnlinePayment(false);
                view.hideCreditCard();
            }
        }
    }

    /**
     * Holds the restaurant data and the candidate address captured when the check started.
     */
    private class ValidateAddressTask extends BackgroundTask {

        private final com.brarozo.restaurant.data.Restaurant restaurant;
        private final Address address;

        ValidateAddressTask(com.brarozo.restaurant.data.Restaurant restaurant, Address address) {
            this.restaurant = restaurant;
            this.address = address;
        }

        @Override
        public void onSuccess(Object result) {
            onDeliveryChecked((Boolean) result);
        }

        @Override
        public Boolean onRun() throws GeneralBusinessErrorException {
            return checkDelivery();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.showErrorMessage(error.getMessage());
        }

        public Boolean checkDelivery() throws GeneralBusinessErrorException {
            return restaurantRepository.isRestaurantAvailableAt(restaurant, address);
        }

        /**
         * If delivery is available and the address has an id, the address is applied at once. If
         * it is available but has no id, the view asks for the complement first. If it is not
         * available, the case is tracked and reported and the current address stays.
         */
        public void onDeliveryChecked(Boolean isAvailable) {
            if (isAvailable) {
                if (address.addressId() != null) {
                    applyAddress(address);
                } else {
                    view.openAddressComplement(address);
                }
            } else {
                checkoutAnalytics.showAddressNotServed();
                view.showRestaurantUnavailable();
            }
        }
    }

    /**
     * Sends the current order after an address change; the returned order replaces the stored one
     * and is shown, and then the view tells of the updated delivery fee.
     */
    private class UpdateOrderTask extends BackgroundTask {

        @Override
        public void onSuccess(Object result) {
            onOrderUpdated((Order) result);
        }

        @Override
        public Order onRun() throws GeneralBusinessErrorException {
            return updateOrder();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.showErrorMessage(error.getMessage());
        }

        public Order updateOrder() throws GeneralBusinessErrorException {
            return orderRepository.submitOrder(orderRepository.getCurrentOrder());
        }

        public void onOrderUpdated(Order updatedOrder) {
            orderRepository.saveOrder(updatedOrder);
            view.showOrder(updatedOrder);
            view.showVoucher(updatedOrder);
            view.showDeliveryFeeUpdated();
        }
    }

    /**
     * Sends a campaign code, or null to remove one. On success the order is read again from the
     * repository and shown with its voucher.
     */
    private final class ApplyCampaignCodeTask extends BackgroundTask {

        private final String campaignCode;

        private ApplyCampaignCodeTask(String campaignCode) {
            this.campaignCode = campaignCode;
        }

        @Override
        public void onSuccess(Object result) {
            onCampaignApplied((Void) result);
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return applyCode();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.showErrorMessage(error.getMessage());
        }

        public Void applyCode() throws GeneralBusinessErrorException {
            orderRepository.applyCampaignCode(campaignCode);
            return null;
        }

        /**
         * Voucher use is tracked after a removal as well, because removal also runs this task.
         */
        public void onCampaignApplied(Void result) {
            paymentAnalytics.trackUseVoucher();
            Order currentOrder = orderRepository.getCurrentOrder();
            view.showOrder(currentOrder);
            view.showVoucher(currentOrder);
        }
    }

    /**
     * Places the order. It runs only after validateCardPayment has written the payment onto the
     * order.
     */
    private class ConfirmOrderTask extends BackgroundTask {

        @Override
        public void onSuccess(Object result) {
            onOrderConfirmed((Order) result);
        }

        @Override
        public Order onRun() throws GeneralBusinessErrorException {
            return confirmOrder();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            // Progress is hidden on every failure. Error code "409" shows the inactive-address
            // dialog with the order's address wrapped in the app's Address type, and any other
            // code shows the message.
            view.hideProgress();
            if ("409".equals(error.getCode())) {
                com.miretec.webservice.model.account.Address originalAddress = orderRepository.getCurrentOrder().getAddress();
                Address wrappedAddress = new Address(originalAddress);
                view.showInactiveAddressDialog(error.getMessage(), wrappedAddress);
            } else {
                view.showErrorMessage(error.getMessage());
            }
        }

        public Order confirmOrder() throws GeneralBusinessErrorException {
            return orderRepository.checkout();
        }

        /**
         * Both analytics calls use the returned order. The stored order is then cleared, and the
         * status screen opens with that returned order.
         */
        public void onOrderConfirmed(Order order) {
            orderAnalytics.trackOrderComplete(order);
            paymentAnalytics.trackOrderPlaced(order);
            orderSession.setRememberCpf(true);
            orderRepository.clearOrder();
            view.hideProgress();
            view.openOrderStatus(order);
        }
    }
}
