/*
 * Sets each of ContentListPresenter's package-private collaborators through one static method per
 * field; because it is in the same package, it writes the fields directly.
 */
package com.brarozo.lists.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.lists.loader.ContentListLoader;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Sets ContentListPresenter's package-private collaborators; all must be set before onCreate.
 */
public final class ContentListPresenterInjector {

    /**
     * Each setter just assigns, so a second call replaces the earlier value.
     */
    public static void injectTaskExecutor(ContentListPresenter instance, BackgroundTaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    /**
     * listsUseCases is the only collaborator LoadItemsTask reads; restaurantUseCases is needed
     * only when a restaurant that takes orders is clicked.
     */
    public static void injectListsUseCases(ContentListPresenter instance, ContentListLoader listsUseCases) {
        instance.listsUseCases = listsUseCases;
    }

    public static void injectRestaurantUseCases(ContentListPresenter instance, RestaurantInteractor restaurantUseCases) {
        instance.restaurantUseCases = restaurantUseCases;
    }

    /**
     * onResume reads orderUseCases, so this must also be set before the screen resumes.
     */
    public static void injectOrderUseCases(ContentListPresenter instance, OrderService orderUseCases) {
        instance.orderUseCases = orderUseCases;
    }

    public static void injectEcommerceEvents(ContentListPresenter instance, RestaurantEvents ecommerceEvents) {
        instance.ecommerceEvents = ecommerceEvents;
    }

    public static void injectScreenEvents(ContentListPresenter instance, AnalyticsTracker screenEvents) {
        instance.screenEvents = screenEvents;
    }
}
