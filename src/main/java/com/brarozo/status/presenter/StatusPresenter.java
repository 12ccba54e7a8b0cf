/*
 * Drives the order-tracking screen by polling the order and, while the order is out for delivery,
 * the driver's position. startTracking starts a periodic OrderPollTask, and each fetched order
 * goes to handleOrder. On the first load, handleOrder shows the order and its destination. On a
 * changed status it starts TrackingPollTask once delivery begins, and cancels both polls when the
 * order is cancelled, arrived or concluded. Driver moves of more than 15 metres go to the
 * directions requester, whose callback draws the route. onStop cancels the polls, and onStart
 * restarts whichever ones the shouldPoll and resumePoll flags still call for.
 */
package com.brarozo.status.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.LatLng;
import com.miretec.webservice.model.location.Location;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderTracking;
import com.miretec.webservice.model.order.RestaurantOrder;
import com.miretec.webservice.model.order.StatusOrder;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.tracking.TrackingActions;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.providers.DirectionsHolder;
import com.brarozo.core.view.Navigator;
import com.brarozo.order.service.OrderService;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.status.view.OrderStatusView;
import com.brarozo.toolkit.directions.DirectionsRequester;
import com.brarozo.toolkit.format.TextFormatter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the DirectionsRequester callback, receiving the route between the previous and
 * new driver positions.
 */
public final class StatusPresenter extends BasePresenter<OrderStatusView> implements
        DirectionsRequester.Callback {
    /**
     * Injected through StatusPresenterInjector after create.
     */
    BackgroundTaskExecutor taskExecutor;
    OrderService orderRepository;
    AddressRepository addressRepository;
    EvaluationPolicy ratingPrompt;
    AppConfig appConfig;
    Navigator navigator;
    AnalyticsTracker viewAnalytics;

    /**
     * Both analytics objects come from BusinessHolder in create rather than being injected.
     */
    private final TrackingActions analytics;
    private final PaymentEvents trackingAnalytics;
    private final long orderId;
    /**
     * Set only on the first handled fetch; TrackingPollTask and showOrderDetails read this stored
     * order, not later fetches.
     */
    private Order order;
    /**
     * The status last acted on. handleOrder skips a fetched status equal to it, so each change
     * triggers its UI only once.
     */
    private StatusOrder.Status lastStatus;
    private DirectionsRequester routeDrawer;
    /**
     * Ids returned by executePeriodTask, used to check, cancel and restart the two periodic polls.
     */
    private int orderTaskId;
    private int trackingTaskId;
    /**
     * shouldPoll means order polling is wanted: startTracking sets it and a final status clears
     * it. resumePoll records that tracking was running at onStop and should restart at onStart.
     */
    private boolean shouldPoll;
    private boolean firstLoad;
    private boolean resumePoll;


    public static StatusPresenter create(OrderStatusView view, long orderId) {
        return new StatusPresenter(view, BusinessHolder.getMenu(), BusinessHolder.getCheckout(),
                orderId);
    }

    private StatusPresenter(OrderStatusView view, TrackingActions analytics,
                            PaymentEvents trackingAnalytics, long orderId) {
        super(view);
        this.analytics = analytics;
        this.trackingAnalytics = trackingAnalytics;
        this.orderId = orderId;
        // The requester is created with this presenter as its callback, so onRouteReady and
        // onRouteFailed receive its results.
        this.routeDrawer = DirectionsHolder.createProvider(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewAnalytics.showTracking();
        // Makes the next handled order fill in the order details and the destination marker.
        firstLoad = true;
        view.showLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts tracking only if onStop interrupted it and it is not already running. The
        // period is read in seconds from appConfig and converted to milliseconds.
        if (resumePoll && !taskExecutor.isPeriodTaskRunning(trackingTaskId)) {
            trackingTaskId = taskExecutor.executePeriodTask(new TrackingPollTask(),
                    TimeUnit.SECONDS.toMillis(appConfig.getTrackingPollingTimer()));
        }
        if (shouldPoll && !taskExecutor.isPeriodTaskRunning(orderTaskId)) {
            orderTaskId = taskExecutor.executePeriodTask(new OrderPollTask(),
                    TimeUnit.SECONDS.toMillis(appConfig.getStatusPollingTimer()));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The order poll is always cancelled; the tracking poll is cancelled only if it is
        // running, and resumePoll records that it should come back.
        taskExecutor.cancelPeriodTask(orderTaskId);
        if (taskExecutor.isPeriodTaskRunning(trackingTaskId)) {
            resumePoll = true;
            taskExecutor.cancelPeriodTask(trackingTaskId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving this screen always opens the home screen through the navigator.
        view.openHome(navigator);
    }

    /**
     * Starts polling for updates on the order status.
     */
    public void startTracking() {
        // shouldPoll is set first, so a later onStart restarts the poll if the screen stops before
        // the poll runs.
        shouldPoll = true;
        if (!taskExecutor.isPeriodTaskRunning(orderTaskId)) {
            orderTaskId = taskExecutor.executePeriodTask(new OrderPollTask(),
                    TimeUnit.SECONDS.toMillis(appConfig.getStatusPollingTimer()));
        }
    }

    public Address getDeliveryAddress() {
        return this.addressRepository.getCurrentAddress();
    }

    private void handleOrder(Order order) {
        if (firstLoad) {
            this.order = order;
            firstLoad = false;
            view.showContent();
            view.showOrder(order);
            Location location = order.getAddress().getLocation();
            LatLng destination = new LatLng(location.getLat().doubleValue(), location.getLon().doubleValue());
            view.showDestination(destination);
        }
        boolean shouldSkipUpdate = false;
        // Only the first restaurant order's status list is read.
        List<StatusOrder> status = ((RestaurantOrder) order.getRestaurantOrder().get(0)).getStatus();
        // Once shouldSkipUpdate turns true it stays true, so only the first list entry can be
        // acted on. With lastStatus CONFIRMED and statuses [GOING_TO_CUSTOMER, CONFIRMED],
        // GOING_TO_CUSTOMER is handled; with [CONFIRMED, GOING_TO_CUSTOMER], nothing is.
        for (StatusOrder statusOrder : status) {
            StatusOrder.Status currentStatus = StatusOrder.Status.fromCode(statusOrder.getCode());
            if (currentStatus == this.lastStatus) {
                shouldSkipUpdate = true;
            }
            if (!shouldSkipUpdate) {
                switch (currentStatus) {
                    case CANCELLED:
                        view.showCancelledState();
                        // Both flags are cleared and both polls stopped, so onStart will not
                        // restart them.
                        shouldPoll = resumePoll = false;
                        taskExecutor.cancelPeriodTask(orderTaskId);
                        taskExecutor.cancelPeriodTask(trackingTaskId);
                        break;
                    case APPROVED:
                    case CONFIRMED:
                    case GOING_TO_RESTAURANT:
                    case ARRIVED_AT_RESTAURANT:
                    case READY_FOR_DELIVERY:
                        trackingAnalytics.trackOrderStatus(order, currentStatus);
                        resetRatingPrompt();
                        view.showStoreLocation(restaurantLatLng(
                                ((RestaurantOrder) order.getRestaurantOrder().get(0)).getRestaurant()));
                        view.showPreparing();
                        view.fitCameraToMarkers();
                        break;
                    case GOING_TO_CUSTOMER:
                        trackingAnalytics.trackOrderStatus(order, currentStatus);
                        view.showDelivering();
                        // The running check keeps a single tracking task even if onStart has
                        // already restarted it.
                        if (!taskExecutor.isPeriodTaskRunning(trackingTaskId)) {
                            trackingTaskId = taskExecutor.executePeriodTask(new TrackingPollTask(),
                                    TimeUnit.SECONDS.toMillis(appConfig.getTrackingPollingTimer()));
                        }
                        break;
                    case ARRIVED_AT_CUSTOMER:
                    case CONCLUDED:
                        trackingAnalytics.trackOrderStatus(order, currentStatus);
                        resetRatingPrompt();
                        LatLng currentLocation = view.getCurrentLocation();
                        Location location = order.getAddress().getLocation();
                        LatLng lastLatLng = new LatLng(Double.valueOf(
                                location.getLat().toString()),
                                Double.valueOf(location.getLon().toString()));
                        // If no driver marker was ever placed, the driver marker is put at the
                        // delivery address before the arrived state is shown.
                        if (currentLocation == null) {
                            view.showDriverLocation(lastLatLng);
                        }
                        view.showArrived();
                        shouldPoll = resumePoll = false;
                        taskExecutor.cancelPeriodTask(orderTaskId);
                        taskExecutor.cancelPeriodTask(trackingTaskId);
                        break;
                }
                lastStatus = currentStatus;
                shouldSkipUpdate = true;
            }
        }
    }

    /**
     * Shows the app-rating dialog only when the policy allows it, marking it as shown before it is
     * displayed.
     */
    private void resetRatingPrompt() {
        if (ratingPrompt.shouldShowDialog()) {
            ratingPrompt.markShown();
            view.showRateAppDialog();
        }
    }

    private LatLng restaurantLatLng(Restaurant restaurant) {
        Location location = restaurant.getAddress().getLocation();
        return new LatLng(Double.valueOf(location.getLat().toString()),
                Double.valueOf(location.getLon().toString()));
    }

    public void callSupport() {
        analytics.trackCallSupport();
        // Punctuation is stripped from the configured support number before the number goes to the
        // dialer.
        view.dial(
                TextFormatter.stripPunctuation(appConfig.getPhoneNumber()));
    }

    @Override
    public void onRouteReady(List<LatLng> route) {
        // The route animates for three seconds less than the tracking poll period. For example, a
        // 10-second poll gives 7000 ms, so the animation can end before the next position arrives.
        view.drawRoute(route,
                (int) TimeUnit.SECONDS.toMillis(appConfig.getTrackingPollingTimer() - 3));
    }

    @Override
    public void onRouteFailed() {

    }

    public void showOrderDetails() {
        analytics.trackViewDetails();
        view.showOrderDetails(order);
    }

    public void close() {
        view.close();
    }

    /**
     * Periodically fetches the driver's position for the order stored on the first load; errors
     * are ignored until the next period.
     */
    private class TrackingPollTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchTracking();
        }

        @Override
        public void onSuccess(Object result) {
            onTrackingReceived((OrderTracking) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {

        }

        public OrderTracking fetchTracking() throws GeneralBusinessErrorException {
            return orderRepository.getOrderTracking(order);
        }

        public void onTrackingReceived(OrderTracking orderTracking) {
            // A position missing either coordinate is logged to Crashlytics and dropped without
            // changing the map.
            if (orderTracking.getLatitude() == null || orderTracking.getLongitude() == null) {
                Crashlytics.log("JSONUtils.getJson(orderTracking)");
                Crashlytics.logException(new IllegalStateException("Invalid OrderTracking"));
                return;
            }
            LatLng driverLatLng = new LatLng(orderTracking.getLatitude().doubleValue(),
                    orderTracking.getLongitude().doubleValue());
            LatLng oldDriverLatLng = view.getCurrentLocation();
            // The first valid position only places the marker and frames the camera. Later
            // positions request a route only if the driver has moved far enough.
            if (oldDriverLatLng == null) {
                view.showDriverLocation(driverLatLng);
                view.fitCameraToMarkers();
            } else if (isMovedEnough(oldDriverLatLng, driverLatLng)) {
                routeDrawer.requestRoute(oldDriverLatLng, driverLatLng);
            }
        }

        private boolean isMovedEnough(LatLng oldDriverLatLng, LatLng driverLatLng) {
            float[] results = new float[1];
            android.location.Location.distanceBetween(oldDriverLatLng.latitude,
                    oldDriverLatLng.longitude, driverLatLng.latitude, driverLatLng.longitude,
                    results);
            // distanceBetween writes the distance in metres into results[0], so only moves of more
            // than 15 metres trigger a new route request.
            return results[0] > 15;
        }
    }

    /**
     * Periodically fetches the order by the id given to create and passes each result to
     * handleOrder. Errors are ignored, so the next period simply tries again.
     */
    private class OrderPollTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchOrder();
        }

        @Override
        public void onSuccess(Object result) {
            onOrderFetched((Order) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {

        }

        public Order fetchOrder() throws GeneralBusinessErrorException {
            return orderRepository.getOrderById(orderId);
        }

        public void onOrderFetched(Order order) {
            handleOrder(order);
        }
    }
}
