/*
 * Static setters that write a RestaurantInfoPresenter's executor, repository and analytics tracker
 * fields directly. All three must be set after create and before onCreate, which uses the tracker
 * and executor straight away.
 */
package com.brarozo.restaurant.info.di;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Injector taking care of the dependency injection of {@link RestaurantInfoPresenter}
 */
public final class RestaurantInfoInjector {

    public static void setExecutor(RestaurantInfoPresenter target, BackgroundTaskExecutor executor) {
        target.executor = executor;
    }

    /**
     * The repository is read only later, when the load task fetches the restaurant.
     */
    public static void setRepository(RestaurantInfoPresenter target, RestaurantInteractor repository) {
        target.repository = repository;
    }

    public static void setAnalyticsTracker(RestaurantInfoPresenter target, AnalyticsTracker tracker) {
        target.analyticsTracker = tracker;
    }

}
