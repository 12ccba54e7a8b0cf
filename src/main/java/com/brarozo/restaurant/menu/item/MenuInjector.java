package com.brarozo.restaurant.menu.item;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.factories.TrackingRepository;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Injector taking care of the dependency injection of {@link ItemMenuPresenter}
 */
public final class MenuInjector {

    /**
     * Fills the fields of ItemMenuPresenter under names that differ from the setters, so the
     * setter name does not reveal which field is written.
     */
    public static void setExecutor(ItemMenuPresenter target, BackgroundTaskExecutor executor) {
        target.backgroundTaskExecutor = executor;
    }

    public static void setRepository(ItemMenuPresenter target, RestaurantInteractor repository) {
        target.restaurantUseCases = repository;
    }

    public static void setOrderManager(ItemMenuPresenter target, OrderService orderManager) {
        target.orderUseCases = orderManager;
    }

    public static void setCoreTrackingUseCases(ItemMenuPresenter target, TrackingRepository repository) {
        target.coreTrackingUseCases = repository;
    }

    public static void setEnhancedEcommerceTrackerUseCases(ItemMenuPresenter target, RestaurantEvents restaurantEvents) {
        target.enhancedEcommerceTrackerUseCases = restaurantEvents;
    }

    /**
     * Assigns screenEventsUseCases, not a field named after the tracker.
     */
    public static void setAnalyticsTracker(ItemMenuPresenter target, AnalyticsTracker tracker) {
        target.screenEventsUseCases = tracker;
    }

}
