/*
 * Static setters fill RestaurantSearchPresenter's five package-private dependency fields, which
 * sharing the package lets them write directly. Each call overwrites its field, and no setter
 * reads another field, so the calls can come in any order. All five must be made before the
 * presenter handles onResume, a search or a click.
 */
package com.brarozo.restaurant.search.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.factories.TrackingRepository;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

public final class SearchPresenterInjector {

    public static void setTaskExecutor(RestaurantSearchPresenter object, BackgroundTaskExecutor taskExecutor) {
        object.taskExecutor = taskExecutor;
    }

    public static void setRestaurantRepository(RestaurantSearchPresenter object, RestaurantInteractor restaurantRepository) {
        object.restaurantRepository = restaurantRepository;
    }

    public static void setAnalyticsTracker(RestaurantSearchPresenter object, RestaurantEvents analyticsTracker) {
        object.analyticsTracker = analyticsTracker;
    }

    public static void setOrderService(RestaurantSearchPresenter object, OrderService orderService) {
        object.orderService = orderService;
    }

    public static void setEventTracker(RestaurantSearchPresenter object, TrackingRepository eventTracker) {
        object.eventTracker = eventTracker;
    }

}
