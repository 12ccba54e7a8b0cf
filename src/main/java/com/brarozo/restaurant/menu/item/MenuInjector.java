/*
 * Static setters that store each collaborator in the matching field of an ItemMenuPresenter. Each
 * call overwrites that one field on the given target and returns nothing.
 */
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

    public static void setBackgroundTaskExecutor(ItemMenuPresenter target, BackgroundTaskExecutor executor) {
        target.backgroundTaskExecutor = executor;
    }

    /**
     * Parameter and field names differ here and in the setters below; the argument is stored as
     * passed.
     */
    public static void setRestaurantUseCases(ItemMenuPresenter target, RestaurantInteractor repository) {
        target.restaurantUseCases = repository;
    }

    public static void setOrderUseCases(ItemMenuPresenter target, OrderService orderManager) {
        target.orderUseCases = orderManager;
    }

    public static void setCoreTrackingUseCases(ItemMenuPresenter target, TrackingRepository repository) {
        target.coreTrackingUseCases = repository;
    }

    /**
     * The RestaurantEvents and AnalyticsTracker instances go into fields named for use cases. They
     * are the same types that MenuPresenterInjector hands to MenuPresenter.
     */
    public static void setEnhancedEcommerceTrackerUseCases(ItemMenuPresenter target, RestaurantEvents restaurantEvents) {
        target.enhancedEcommerceTrackerUseCases = restaurantEvents;
    }

    public static void setScreenEventsUseCases(ItemMenuPresenter target, AnalyticsTracker tracker) {
        target.screenEventsUseCases = tracker;
    }

}
