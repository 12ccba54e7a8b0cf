/*
 * Static setters that write the package-private dependency fields of SplashPresenter, one setter
 * per field, so wiring code outside the class can supply them after create and before the
 * presenter's lifecycle runs.
 */
package com.brarozo.splash.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.startup.StartupTracker;
import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.splash.clock.AppConfig;

public final class SplashPresenterInjector {

    /**
     * The executor is used inside onCreate to queue the init and session-clearing tasks, so it
     * must be set before onCreate.
     */
    public static void setTaskExecutor(SplashPresenter instance, BackgroundTaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    public static void setAppConfig(SplashPresenter instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void setAnalytics(SplashPresenter instance, RestaurantListEvents analytics) {
        instance.analytics = analytics;
    }

    public static void setOrderRepository(SplashPresenter instance, OrderService orderRepository) {
        instance.orderRepository = orderRepository;
    }

    /**
     * Read only by InitTask.routeAfterInit to decide between loading an order and opening
     * onboarding.
     */
    public static void setLoginSession(SplashPresenter instance, AccountUseCases loginSession) {
        instance.loginSession = loginSession;
    }

    public static void setPaymentManager(SplashPresenter instance, CreditCardService paymentManager) {
        instance.paymentManager = paymentManager;
    }

    public static void setRestaurantRepository(SplashPresenter instance, RestaurantInteractor restaurantRepository) {
        instance.restaurantRepository = restaurantRepository;
    }

    /**
     * Used by routing, manual address selection and address estimation, both to read the current
     * address and to save a new one.
     */
    public static void setAddressRepository(SplashPresenter instance, AddressRepository addressRepository) {
        instance.addressRepository = addressRepository;
    }

    public static void setLocationProvider(SplashPresenter instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void setPermissionPreferences(SplashPresenter instance, RationaleStore permissionPreferences) {
        instance.permissionPreferences = permissionPreferences;
    }

    /**
     * Needed before any permission result arrives, because onRequestPermissionsResult passes the
     * arrays straight to it.
     */
    public static void setRuntimePermissions(SplashPresenter instance, RuntimePermissions runtimePermissions) {
        instance.runtimePermissions = runtimePermissions;
    }

    public static void setPermissionAnalytics(SplashPresenter instance, StartupTracker permissionAnalytics) {
        instance.permissionAnalytics = permissionAnalytics;
    }

    public static void setNavigator(SplashPresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Called in onCreate to record the splash screen view, so it must be set first.
     */
    public static void setScreenAnalytics(SplashPresenter instance, AnalyticsTracker screenAnalytics) {
        instance.screenAnalytics = screenAnalytics;
    }
}
