/*
 * Drives the cart screen. On create it shows the current order and reports analytics, and on
 * resume and on each item change it resubmits the order in the background to get a recalculated
 * copy. Checkout runs from checkDelivery (minimum order), to checkLoginAndProceed (login), to
 * showAddressOrProceed (address resolution), to selectAddress, which opens payment; login and
 * address results come back through onActivityResult and rejoin that path. Background work goes
 * through the injected executor, and the shared pendingRequestId lets only the newest order
 * submission reach the view. Every collaborator except cartAnalytics is a package-private field
 * that CartPresenter_MembersInjector fills after construction, so each must be set before the code
 * that reads it runs.
 */
package com.brarozo.cart.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.util.ResponseParser;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.RestaurantOrder;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.cart.view.CartView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.view.LoginActivity;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class CartPresenter extends BasePresenter<CartView> {

    /**
     * This is the only collaborator set by the constructor: create takes it from
     * BusinessHolder.getCheckout, while the fields below arrive by injection.
     */
    private final PaymentEvents cartAnalytics;

    RestaurantEvents analytics;

    Navigator navigationHelper;
    AnalyticsTracker cartTracker;

    AccountUseCases loginManager;
    RestaurantInteractor restaurantInteractor;
    AddressRepository addressManager;
    OrderService orderManager;
    BackgroundTaskExecutor taskExecutor;

    /**
     * The returned presenter still has null collaborator fields until the injector runs.
     */
    public static CartPresenter create(CartView view) {
        return new CartPresenter(view, BusinessHolder.getCheckout());
    }

    private CartPresenter(CartView view, PaymentEvents cartAnalytics) {
        super(view);

        this.cartAnalytics = cartAnalytics;
    }

    @Override
    public void onCreate(Bundle savedIntance) {
        super.onCreate(savedIntance);

        cartTracker.showCart();

        Order order = orderManager.getCurrentOrder();

        Restaurant restaurant = orderManager.getRestaurant();
        if(restaurant != null) {

            view.showOrder(order);

            cartAnalytics.onRestaurantOrder(restaurant, order);
            analytics.trackOrderView(order);
        }
        else {

            // Without a restaurant the order is not shown; its JSON is logged first so that the
            // non-fatal report carries the cart contents.
            String json = ResponseParser.toJson(order);
            Crashlytics.log(json);

            Crashlytics.logException(new IllegalStateException("CartPresenter with null restaurant."));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Order order = orderManager.getCurrentOrder();

        // Each resume resubmits the order and records the new task id, so any answer to an earlier
        // submission is ignored by LoadOrderTask.
        pendingRequestId = taskExecutor.executeTask(new LoadOrderTask(order));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // Code 100 reads the result as a login outcome through LoginActivity.isNewAccount, and 101
        // as a newly entered address; other codes and results that are not OK do nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {

                    if(LoginActivity.isNewAccount(returnIntent)) {
                        analytics.trackSearch("Cadastro");
                    }
                    else {
                        // For an existing account the label comes from the stored login type; a
                        // null type sends no event, and PHONE sends the same label as FACEBOOK.
                        LoginType loginType = loginManager.getLoginType();

                        if(loginType != null) {

                            if(loginType == LoginType.EMAIL) {
                                analytics.trackSearch("Email");
                            }
                            else if(loginType == LoginType.FACEBOOK) {
                                analytics.trackSearch("Facebook");
                            }
                            else if(loginType == LoginType.PHONE) {
                                analytics.trackSearch("Facebook");
                            }
                        }
                    }

                    // Login succeeded whether the account is new or not, so checkout continues
                    // with address resolution.
                    showAddressOrProceed();
                }
                break;

            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Address address = addressManager.getCurrentAddress();
                    // Only an address that already has an id is used; otherwise the user stays on
                    // the cart.
                    if(address != null && address.addressId() != null) {
                        analytics.trackSearchResult("Endere\u00e7o Novo");
                        selectAddress(address);
                    }
                }
                break;
        }
    }

    /**
     * An address with an id is used directly; an estimated one without an id opens address
     * entry; any other is matched against the account's saved addresses in the background.
     */
    private void showAddressOrProceed() {
        Order order = orderManager.getCurrentOrder();
        analytics.trackOrderReorder(order);

        Address address = addressManager.getCurrentAddress();
        // The current address is dereferenced without a null check, so one must exist whenever
        // this runs.
        if(address.addressId() != null) {
            analytics.trackSearchResult("Endere\u00e7o Completo");
            selectAddress(address);
        }
        else if(address.isEstimated()) {
            view.openInsertAddress();
        }
        else {
            // LoadAddressesTask decides between showing matching saved addresses and opening the
            // complement screen.
            taskExecutor.executeTask(new LoadAddressesTask(address));
        }
    }

    /**
     * The address is stored on the order before the payment screen opens.
     */
    private void selectAddress(Address address) {
        orderManager.setAddress(address);
        view.openPayment();
    }

    public void checkDelivery() {

        cartAnalytics.trackPaymentMethods();

        Order order = orderManager.getCurrentOrder();

        // The minimum is read only from the first restaurant order, and the dialog appears only
        // when every link is present and the minimum exceeds items plus fee. Example: a minimum of
        // 20.00 with items 15.00 and fee 4.00 gives 19.00, so the dialog shows; with fee 5.00 the
        // total 20.00 is not below the minimum, so checkout proceeds.
        if(order.getRestaurantOrder() != null
                && order.getRestaurantOrder().size() > 0
                && order.getRestaurantOrder().get(0).getRestaurant() != null
                && order.getRestaurantOrder().get(0).getRestaurant().getMinimunOrder() != null
                && order.getRestaurantOrder().get(0).getRestaurant().getMinimunOrder().doubleValue() > calculateTotal(order)) {
            view.showMinimumOrderDialog(order.getRestaurantOrder().get(0).getRestaurant());
            cartAnalytics.trackMinimumOrder();
        }
        else {
            checkLoginAndProceed();
        }
    }

    /**
     * Sums in BigDecimal and treats a null delivery fee as zero, then converts to double for the
     * comparison; getTotalItens itself must not be null.
     */
    private double calculateTotal(Order order) {
        return order.getTotalItens()
                .add(order.getDeliveryFee() == null ? BigDecimal.ZERO : order.getDeliveryFee())
                .doubleValue();
    }

    private void checkLoginAndProceed() {
        Order order = orderManager.getCurrentOrder();
        analytics.trackOrderCancel(order);

        // Guests are sent to login; a logged-in user goes straight to address resolution.
        if(!loginManager.isLoggedIn()) {
            view.openLogin();
        }
        else {
            analytics.trackSearch("Logado");
            showAddressOrProceed();
        }
    }

    /**
     * The incomplete address becomes both the stored current address and the order's address, then
     * the login check reruns so the flow resumes.
     */
    public void onAddressIncomplete(Address address) {
        analytics.trackSearchResult("Endere\u00e7o Incompleto");
        addressManager.saveAddress(address);
        orderManager.setAddress(address);

        checkLoginAndProceed();
    }

    public void showAddress(Address address) {
        view.openAddressComplement(address);
    }

    /**
     * Id of the latest LoadOrderTask. Every submission overwrites it, and the task callbacks
     * compare against it so that stale results are dropped.
     */
    private int pendingRequestId;

    public void increaseItemQuantity(Order order, ItemOrder item) {
        // The quantity is read as an int, so any fractional part is dropped before one is added;
        // for example, 2 becomes 3.
        item.updateQuantity(new BigDecimal(item.getQty().intValue() + 1));

        view.refreshItems();
        // The changed order is saved locally before resubmitting, so the view already shows the
        // new quantity while the recalculation runs.
        orderManager.saveOrder(order);

        pendingRequestId = taskExecutor.executeTask(new LoadOrderTask(order));
    }

    public void decreaseItemQuantity(Order order, ItemOrder item) {
        BigDecimal quantity = new BigDecimal(item.getQty().intValue() - 1);

        // Decreasing never takes the quantity to zero; at one, removal is confirmed instead so
        // it goes through removeItem.
        if(quantity.intValue() > 0) {

            item.updateQuantity(quantity);
            view.refreshItems();

            orderManager.saveOrder(order);
            pendingRequestId = taskExecutor.executeTask(new LoadOrderTask(order));
        }
        else {
            view.confirmRemoveItem(item);
        }
    }

    public void removeItem(ItemOrder item) {
        // The order is re-read after removal because the service changed it; only the first
        // restaurant order is inspected afterwards.
        orderManager.removeItem(item);

        Order order = orderManager.getCurrentOrder();

        // At least one restaurant order must remain after removal, or get(0) throws.
        RestaurantOrder restaurantOrder = order.getRestaurantOrder().get(0);
        analytics.trackRestaurantFavorite(restaurantOrder.getRestaurant());

        // With no items left the screen closes instead of resubmitting an empty order.
        if(restaurantOrder.getItens().isEmpty()) {
            view.finish();
        }
        else {
            view.refreshItems();
            pendingRequestId = taskExecutor.executeTask(new LoadOrderTask(order));
        }
    }


    /**
     * Checks in the background whether the order's restaurant delivers to this address.
     */
    public void validateAddress(Address address) {
        ValidateAddressTask task = new ValidateAddressTask(address);
        taskExecutor.executeTask(task);
    }

    /**
     * The address is saved and the current order cleared before the checkout summary opens, so the
     * cart no longer holds these items.
     */
    public void useAddress(Address address) {
        addressManager.saveAddress(address);
        orderManager.clearOrder();

        view.showCheckoutSummary(navigationHelper, address);
    }

    /**
     * If the restaurant is available, this saves the address and chains into LoadAddressesTask
     * with the progress indicator still shown; otherwise it hides progress and asks the user to
     * change the address.
     */
    private class ValidateAddressTask extends BackgroundTask {

        private final Address address;

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return checkDelivery();
        }

        @Override
        public void onSuccess(Object result) {
            handleDeliveryResult((Boolean) result);
        }

        ValidateAddressTask(Address address) {
            this.address = address;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            CartPresenter.this.view.showProgress();
        }

        public Boolean checkDelivery() throws GeneralBusinessErrorException {
            // Check whether this restaurant is available at the selected address

            com.brarozo.restaurant.data.Restaurant restaurant = orderManager.getRestaurantData();
            // With no restaurant data the address counts as not served, which leads to the
            // address-change prompt.
            if(restaurant == null) {
                return false;
            }

            return restaurantInteractor.isRestaurantAvailableAt(restaurant, address);
        }

        public void handleDeliveryResult(Boolean available) {

            // Progress is not hidden here; the chained LoadAddressesTask shows it again and hides
            // it in its own onPostExecute.
            if(available == true) {
                addressManager.saveAddress(address);

                taskExecutor.executeTask(new LoadAddressesTask(address));
            }
            else {
                view.hideProgress();
                cartTracker.showAddressNotServed();
                view.confirmAddressChange(address);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            view.hideProgress();
            view.showGeneralError();
        }
    }

    /**
     * Fetches the account's saved addresses and keeps the ones whose location matches the given
     * address.
     */
    private class LoadAddressesTask extends BackgroundTask {

        private final Address address;

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchAddresses();
        }

        @Override
        public void onSuccess(Object result) {
            handleAddresses((List<Address>) result);
        }

        LoadAddressesTask(Address address) {
            this.address = address;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            view.showProgress();
        }

        public List<Address> fetchAddresses() throws GeneralBusinessErrorException {

            // The list comes from the account use cases, not from the local address repository.
            List<Address> addresses = loginManager.getAddresses();

            return addresses;
        }

        @Override
        public void onPostExecute() {
            super.onPostExecute();

            view.hideProgress();
        }

        public void handleAddresses(List<Address> addresses) {
            List<Address> matches = new ArrayList<>();
            // Matching is by equality of location ids, which must be non-null on the given address
            // and on each saved one. Example: given location id 7, saved addresses with ids 7 and
            // 9 leave one match, so the list shows that single entry.
            for (Address item : addresses) {
                if(item.location().locationId().equals(address.location().locationId())) {
                    matches.add(item);
                }
            }

            if(matches.size() > 0) {
                view.showAddressList(matches, address);
            }
            else {
                // With no saved address at that location, the user completes the given one.
                view.openAddressComplement(address);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            view.showGeneralError();
        }
    }

    /**
     * Sends the order to the service for a recalculated copy while a delivery-fee loader shows;
     * the outcome reaches the view only if this is still the latest request.
     */
    private final class LoadOrderTask extends BackgroundTask {

        private final Order order;

        private LoadOrderTask(Order order) {
            this.order = order;
        }

        @Override
        public void onPreExecute() {
            view.showDeliveryFeeLoading();
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return submitOrder();
        }

        @Override
        public void onSuccess(Object result) {
            handleUpdatedOrder((Order) result);
        }

        public Order submitOrder() throws GeneralBusinessErrorException {
            return orderManager.submitOrder(order);
        }

        public void handleUpdatedOrder(Order order) {

            // only the most recent request may update the cart
            if (pendingRequestId == id()) {
                // The returned order replaces the stored one before it is shown; a late answer
                // from an older request fails the id check and is dropped.
                orderManager.saveOrder(order);
                view.showCartOrder(order);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            // Failures of superseded requests are also silent, so only the latest request can show
            // the no-connection message.
            if (pendingRequestId == id()) {
                view.showNoConnection();
            }
        }

    }

}
