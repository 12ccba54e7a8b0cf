/*
 * Presents the splash screen. On creation it syncs app configuration and logs an A/B flag in the
 * background, then routes to an order's status or evaluation screen or to onboarding, while a
 * second task erases stored card CVVs. Routing needs a source and an order id from create, a
 * logged-in session and a saved current address. If the screen has stopped in the meantime, it
 * skips routing and just finishes. A separate path handles the location permission result: if
 * granted, it estimates an address from the device position and opens the main screen when
 * restaurants serve it; otherwise it asks the user to pick an address. Each background step runs
 * through the shared BackgroundTaskExecutor, whose onSuccess or onError callbacks drive the view.
 */
package com.brarozo.splash.presenter;

import android.os.Bundle;
import android.support.v4.util.Pair;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.permissions.PermissionResult;
import br.com.miretec.ifoodsdk.core.permissions.RequestPermissionListener;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.startup.StartupTracker;
import com.brarozo.core.location.data.Coordinates;
import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.splash.view.SplashView;

import java.util.List;

/**
 * Implements RequestPermissionListener so RuntimePermissions can hand parsed permission results
 * back to the list overload of onRequestPermissionsResult.
 */
public final class SplashPresenter extends BasePresenter<SplashView> implements RequestPermissionListener {

    /**
     * Dependencies are package-private and assigned through SplashPresenterInjector after create.
     * They must all be set before onCreate, which calls screenAnalytics, permissionAnalytics and
     * taskExecutor straight away.
     */
    BackgroundTaskExecutor taskExecutor;
    AppConfig appConfig;
    RestaurantListEvents analytics;
    OrderService orderRepository;
    AccountUseCases loginSession;
    CreditCardService paymentManager;
    RestaurantInteractor restaurantRepository;
    AddressRepository addressRepository;
    LocationProvider locationProvider;
    RationaleStore permissionPreferences;
    RuntimePermissions runtimePermissions;
    StartupTracker permissionAnalytics;
    Navigator navigator;
    AnalyticsTracker screenAnalytics;
    /**
     * True between onStart and onStop. routeAfterInit reads it so that a splash which is no longer
     * visible finishes instead of opening another screen.
     */
    private boolean started;
    /**
     * May be null, as may source. routeAfterInit then opens onboarding and finishes instead of
     * loading an order.
     */
    private final Long orderId;
    /**
     * Compared case-insensitively with "status" and "evaluation" in OrderLoadTask.showOrder to
     * choose which order screen opens.
     */
    private String source;

    /**
     * Static factory over the private constructor; the returned presenter still needs its
     * dependencies injected before its lifecycle starts.
     */
    public static SplashPresenter create(SplashView view, String source, Long orderId) {
        return new SplashPresenter(view, source, orderId);
    }

    private SplashPresenter(SplashView view, String source, Long orderId) {
        super(view);
        this.source = source;
        this.orderId = orderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenAnalytics.showSplash();
        permissionAnalytics.trackInitCompleted();
        // Both tasks are queued together and do not wait for each other, and ClearSessionTask's
        // outcome never affects routing.
        this.taskExecutor.executeTask(new InitTask());
        this.taskExecutor.executeTask(new ClearSessionTask());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw arrays so RuntimePermissions can turn them into PermissionResult
        // objects and call back the list overload below, with this presenter as the listener.
        runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRequestPermissionsResult(List<PermissionResult> permissionResults) {
        if (permissionResults.isEmpty()) {
            return;
        }

        // Only the first result is read, so each request here is expected to carry the single
        // location permission; an empty list is ignored above.
        PermissionResult result = permissionResults.get(0);
        // The rationale-shown preference is set from the never-ask-again checkbox, so it becomes
        // true only when the user ticked that box.
        permissionPreferences.setRationaleShown(result.isNeverAskAgainChecked());
        permissionAnalytics.trackGpsPermission(result.isGranted());

        // Granted leads to an address estimate from the device location; denied falls straight
        // back to manual address picking.
        if (result.isGranted()) {
            taskExecutor.executeTask(new FetchAddressTask());
        } else {
            view.showAddressPicker();
        }
    }

    /**
     * Receives the user's manual choice from the address picker. It is saved as the current
     * address before the main screen opens, so later screens can read it from the repository.
     */
    public void onAddressSelected(Address address) {
        addressRepository.saveAddress(address);
        view.showAddress(navigator, address);
        view.finish();
    }

    public void closeScreen() {
        view.finish();
    }

    /**
     * Runs the splash initialization.
     */
    public void startInitialization() {
        // Queues another InitTask, independent of the one onCreate already queued, so the config
        // sync and routing run again.
        taskExecutor.executeTask(new InitTask());
    }

    /**
     * Syncs app configuration off the main thread and then routes from onSuccess. A business error
     * only shows its message and leaves the splash open.
     */
    private final class InitTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return initData();
        }

        @Override
        public void onSuccess(Object result) {
            routeAfterInit((Void) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            view.showMessage(e.getMessage());
        }

        public Void initData() throws GeneralBusinessErrorException {
            appConfig.sync();
            // The A/B test flag is always sent as true here.
            analytics.trackAbTest(true);
            return null;
        }

        public void routeAfterInit(Void result) {
            if (!started) {
                view.finish();
                return;
            }
            // An order screen needs all four: a source, an order id, a logged-in user and a
            // current address. If any one is missing, onboarding opens instead.
            if (source == null || orderId == null || !loginSession.isLoggedIn() || addressRepository.getCurrentAddress() == null) {
                view.openOnboarding();
                view.finish();
            } else {
                // orderId is unboxed to long here, which is why the null check above must run
                // first.
                OrderLoadTask orderLoadTask = new OrderLoadTask(orderId, addressRepository.getCurrentAddress());
                taskExecutor.executeTask(orderLoadTask);
            }
        }
    }

    /**
     * Loads one order by id and opens the screen named by source, passing along the address that
     * was current when routing ran.
     */
    private final class OrderLoadTask extends BackgroundTask {
        private final long orderId;
        private final Address address;

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return loadOrder();
        }

        @Override
        public void onSuccess(Object result) {
            showOrder((Order)result);
        }

        OrderLoadTask(long orderId, Address address) {
            this.orderId = orderId;
            this.address = address;
        }

        public Order loadOrder() throws GeneralBusinessErrorException {
            return orderRepository.getOrderById(orderId);
        }

        public void showOrder(Order order) {
            // Example: a source of "Status" matches the first branch and opens the status screen,
            // while a source such as "promo" matches neither branch and the splash just finishes
            // without opening a screen.
            if(source.equalsIgnoreCase("status")){
                view.showStatus(navigator, order, address);
            }else if(source.equalsIgnoreCase("evaluation")){
                view.showEvaluation(navigator, order, address);
            }
            view.finish();
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            String message = e.getMessage();
            // Blank messages are not shown, but openOnboarding still runs so the splash never stays
            // open.
            if (!message.trim().isEmpty()) {
                view.showMessage(message);
            }
            view.openOnboarding();
            view.finish();
        }
    }

    /**
     * Estimates the user's address from the device location after GPS permission is granted. It
     * shows a loading indicator before running and falls back to the address picker on a business
     * error.
     */
    private class FetchAddressTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchEstimatedAddress();
        }

        @Override
        public void onSuccess(Object result) {
            onAddressFetched((Pair<Address, Boolean>) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            view.showAddressPicker();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            view.showLoading();
        }

        /**
         * Tries to fetch the current user position and the first address found for it.
         *
         * @return A pair of the address and a flag that indicates whether restaurants are
         * available there. If no position or no address is found, null is returned.
         */
        public Pair<Address, Boolean> fetchEstimatedAddress() throws GeneralBusinessErrorException {
            Coordinates coordinates = locationProvider.getLocation();
            if (coordinates == null) {
                return null;
            }

            List<Address> addresses = addressRepository.findAddressesByLocation(coordinates);
            if (addresses.isEmpty()) {
                return null;
            }

            // Only the first address found for the position is used, wrapped as an estimated
            // address before restaurant availability is checked.
            Address address = Address.newEstimatedAddress(addresses.get(0));
            return new Pair<>(address, restaurantRepository.hasRestaurants(address));

        }

        /**
         * If the fetch was successful and restaurants are available in the found address, the
         * address is stored in the repository and the main screen is opened. Otherwise, a dialog
         * is displayed to the user for manual address selection.
         *
         * @param result Non-null if successful. Otherwise null for unsuccessful acquisition attempt.
         *               If non-null, it contains the address obtained and a boolean flag indicating
         *               whether restaurants are available there.
         */
        public void onAddressFetched(Pair<Address, Boolean> result) {
            // result.second is a Boolean unboxed here. The null check on result runs first, so a
            // failed lookup never reaches the unboxing.
            if (result == null || !result.second) {
                view.showAddressPicker();
            } else {
                Address address = result.first;
                addressRepository.saveAddress(address);
                view.showAddress(navigator, address);
                view.finish();
            }
        }
    }

    /**
     * Erases stored card CVVs in the background each time the splash is created. Both callbacks do
     * nothing, so a failure is dropped and no screen waits on this task.
     */
    private class ClearSessionTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return clearSession();
        }

        @Override
        public void onSuccess(Object result) {
            onSessionCleared((Void) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            // no-op
        }

        public Void clearSession() throws GeneralBusinessErrorException {
            paymentManager.eraseCvvs();
            return null;
        }

        public void onSessionCleared(Void result) {
            // no-op
        }
    }
}
