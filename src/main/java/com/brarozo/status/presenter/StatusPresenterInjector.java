/*
 * Static setters that assign StatusPresenter's seven package-private dependency fields, one setter
 * each. The analytics fields and orderId are fixed by create instead.
 */
package com.brarozo.status.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.view.Navigator;
import com.brarozo.order.service.OrderService;
import com.brarozo.splash.clock.AppConfig;

/**
 * Sets the package-private dependencies of StatusPresenter. All of them must be set before
 * onCreate, because it uses viewAnalytics, and before onStart, which uses the executor and
 * appConfig.
 */
public final class StatusPresenterInjector {

    public static void setTaskExecutor(StatusPresenter instance, BackgroundTaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    /**
     * Both poll tasks fetch through this repository, so it must be set before startTracking or
     * onStart can run a poll.
     */
    public static void setOrderRepository(StatusPresenter instance, OrderService orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void setAddressRepository(StatusPresenter instance, AddressRepository addressRepository) {
        instance.addressRepository = addressRepository;
    }

    /**
     * Consulted once a polled status reaches the preparing stages or arrival, to decide whether to
     * show the rating dialog.
     */
    public static void setRatingPrompt(StatusPresenter instance, EvaluationPolicy ratingPrompt) {
        instance.ratingPrompt = ratingPrompt;
    }

    public static void setAppConfig(StatusPresenter instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * Used by onDestroy to open the home screen, so it must still be set when the presenter is
     * destroyed.
     */
    public static void setNavigator(StatusPresenter instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setViewAnalytics(StatusPresenter instance, AnalyticsTracker viewAnalytics) {
        instance.viewAnalytics = viewAnalytics;
    }
}
