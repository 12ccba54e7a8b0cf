/*
 * Supplies a HomePresenter's collaborators by writing straight into its package-private fields,
 * with one static setter per field. The presenter's constructor takes only the view and the
 * address. Every collaborator field except the restaurants list gets a setter here, and all ten
 * setters must run before onCreate and onResume, which use these fields without null checks. No
 * setter checks for null or for a repeated call, so a later call simply replaces the earlier
 * value.
 */
package com.brarozo.home.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.list.ListTracker;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

public final class HomePresenterInjector {
    public static void setTaskExecutor(HomePresenter homePresenter, BackgroundTaskExecutor backgroundTaskExecutor) {
        homePresenter.taskExecutor = backgroundTaskExecutor;
    }

    /**
     * Fills the field the presenter calls restaurantRepository. The presenter uses it both to
     * fetch restaurant pages and to check whether a clicked restaurant is open.
     */
    public static void setRestaurantsRepository(HomePresenter homePresenter, RestaurantInteractor restaurantRepository) {
        homePresenter.restaurantRepository = restaurantRepository;
    }

    public static void setAddressRepository(HomePresenter homePresenter, AddressRepository addressRepository) {
        homePresenter.addressRepository = addressRepository;
    }

    public static void setAnalyticsTracker(HomePresenter homePresenter, ListTracker listTracker) {
        homePresenter.analyticsTracker = listTracker;
    }

    public static void setLoginManager(HomePresenter homePresenter, AccountUseCases accountUseCases) {
        homePresenter.loginManager = accountUseCases;
    }

    public static void setOrderRepository(HomePresenter homePresenter, OrderService orderService) {
        homePresenter.orderRepository = orderService;
    }

    public static void setAnalyticsEvents(HomePresenter homePresenter, RestaurantEvents restaurantEvents) {
        homePresenter.analyticsEvents = restaurantEvents;
    }

    /**
     * The navigator is only stored and then handed to the view in each restartWithAddress call.
     */
    public static void setNavigator(HomePresenter homePresenter, Navigator navigator) {
        homePresenter.navigator = navigator;
    }

    public static void setSessionAnalytics(HomePresenter homePresenter, RestaurantListEvents restaurantListEvents) {
        homePresenter.sessionAnalytics = restaurantListEvents;
    }

    public static void setScreenTracker(HomePresenter homePresenter, AnalyticsTracker analyticsTracker) {
        homePresenter.screenTracker = analyticsTracker;
    }
}
