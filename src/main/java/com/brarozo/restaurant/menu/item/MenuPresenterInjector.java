/*
 * One static setter for each of MenuPresenter's six injected fields. onCreate and its load task
 * use the executor, analytics tracker, category analytics and repository. Restaurant events are
 * used after a successful load and the order manager in onResume, so all six must be set between
 * create and onCreate.
 */
package com.brarozo.restaurant.menu.item;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Injector taking care of the dependency injection of {@link MenuPresenter}
 */
public final class MenuPresenterInjector {

    public static void setExecutor(MenuPresenter target, BackgroundTaskExecutor executor) {
        target.executor = executor;
    }

    public static void setAnalyticsTracker(MenuPresenter target, AnalyticsTracker tracker) {
        target.analyticsTracker = tracker;
    }

    public static void setCategoryAnalytics(MenuPresenter target, RestaurantListEvents categoryAnalytics) {
        target.categoryAnalytics = categoryAnalytics;
    }

    /**
     * The OrderService parameter is named service but is stored as orderManager, which is read on
     * every onResume.
     */
    public static void setOrderManager(MenuPresenter target, OrderService service) {
        target.orderManager = service;
    }

    public static void setRepository(MenuPresenter target, RestaurantInteractor repository) {
        target.repository = repository;
    }

    public static void setRestaurantEvents(MenuPresenter target, RestaurantEvents restaurantEvents) {
        target.restaurantEvents = restaurantEvents;
    }
}
