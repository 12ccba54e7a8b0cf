/*
 * Static setters that write each field-injected collaborator into a CartPresenter, one method per
 * package-private field, which is why this class sits in the same package. Each field must be set
 * before presenter code reads it, because onCreate, onResume and the checkout methods use these
 * fields without null checks. cartAnalytics is not handled here, since the constructor receives
 * it.
 */
package com.brarozo.cart.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

public final class CartPresenter_MembersInjector {
    /**
     * Each setter touches only its own field, so the order of these calls does not matter, and
     * calling one again replaces the earlier value.
     */
    public static void injectTaskExecutor(CartPresenter instance, BackgroundTaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    public static void injectOrderManager(CartPresenter instance, OrderService orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectLoginManager(CartPresenter instance, AccountUseCases loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectAddressManager(CartPresenter instance, AddressRepository addressManager) {
        instance.addressManager = addressManager;
    }

    public static void injectRestaurantInteractor(CartPresenter instance, RestaurantInteractor restaurantInteractor) {
        instance.restaurantInteractor = restaurantInteractor;
    }

    public static void injectAnalytics(CartPresenter instance, RestaurantEvents analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigationHelper(CartPresenter instance, Navigator navigationHelper) {
        instance.navigationHelper = navigationHelper;
    }

    public static void injectCartTracker(CartPresenter instance, AnalyticsTracker cartTracker) {
        instance.cartTracker = cartTracker;
    }
}
