/*
 * Checks that the status presenter polls a placed order and updates its view as the backend clock
 * moves the order forward. The presenter's fields are assigned directly: a Recorder serves as the
 * view, and another serves as the app config, answering the two timers with 5 and 10. Each steps
 * call advances the backend by whole minutes, clears the recorded calls, then runs the main looper
 * for the given seconds, so each assertion sees only what that poll produced.
 */
package com.brarozo.status.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.providers.DirectionsHolder;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.status.view.OrderStatusView;
import com.brarozo.testing.Recorder;
import com.brarozo.testing.Shop;
import com.google.android.gms.maps.model.LatLng;
import com.miretec.webservice.model.order.Order;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The status screen's presenter polling a placed order while the backend moves it through its
 * steps (one a minute).
 */
@RunWith(RobolectricTestRunner.class)
public class StatusPresenterTest {
    private Shop shop;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
        DirectionsHolder.setApiKey("directions-key");
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Moves the backend clock by whole status steps, then lets one poll run. */
    private void steps(int steps, long pollSeconds) {
        // One step is 60,000 ms, so steps(4, 5) moves the clock four minutes, then idles five
        // seconds, one poll at the 5 s status timer.
        shop.backend.advanceTime(steps * 60_000L);
        view.calls.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(pollSeconds));
    }

    @Test
    public void statusStepsArePolledUntilTheOrderArrivesAndTheCourierRouteIsDrawn() throws Exception {
        Order placed = shop.placeOrder();
        Recorder config = new Recorder();
        config.answers.put("getStatusPollingTimer", 5);
        config.answers.put("getTrackingPollingTimer", 10);
        StatusPresenter presenter = StatusPresenter.create(view.as(OrderStatusView.class), placed.getNumber());
        presenter.taskExecutor = shop.executor;
        presenter.orderRepository = shop.orders;
        presenter.addressRepository = shop.trackers.as(AddressRepository.class);
        presenter.ratingPrompt = shop.trackers.as(EvaluationPolicy.class);
        presenter.appConfig = config.as(AppConfig.class);
        presenter.viewAnalytics = shop.trackers.as(AnalyticsTracker.class);
        presenter.onCreate(null);
        presenter.startTracking();
        shop.idle();
        // The first load shows the whole screen, with the order still preparing.
        assertEquals(Arrays.asList("showLoading", "showContent", "showOrder", "showDestination",
                "showStoreLocation", "showPreparing", "fitCameraToMarkers"), view.calls);

        // Four minutes on it is still preparing; only the store marker and the status are redrawn.
        steps(4, 5);
        assertEquals(Arrays.asList("showStoreLocation", "showPreparing", "fitCameraToMarkers"), view.calls);

        // The fifth minute moves it to delivering, and the presenter starts asking the view for
        // the courier's location.
        steps(1, 5);
        assertEquals(Arrays.asList("showDelivering", "getCurrentLocation", "showDriverLocation", "fitCameraToMarkers"), view.calls);

        // The courier has moved since the marker was placed: the route is animated for the
        // tracking interval less three seconds.
        view.answers.put("getCurrentLocation", new LatLng(-23.60, -46.60));
        steps(0, 10);
        // The 10 s tracking interval less 3 s gives the 7000 ms route animation, the call's second
        // argument.
        assertEquals(7000, view.args.get("drawRoute")[1]);

        // Two more minutes reach arrival; a further minute of idling brings no new arrival call,
        // so polling has stopped.
        steps(2, 10);
        assertEquals("showArrived", view.calls.get(view.calls.size() - 1));
        view.calls.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(view.calls.contains("showArrived"));
    }
}
