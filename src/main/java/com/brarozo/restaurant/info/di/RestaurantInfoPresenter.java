/*
 * Presents one restaurant's details. onCreate logs the details screen view, then hands a load task
 * to the injected executor. The task asks the repository for the restaurant matching the one
 * passed to create. It sends the fetched object to the view, or the error's message if the fetch
 * throws. RestaurantInfoInjector fills the three non-final fields, and they must be set before
 * onCreate.
 */
package com.brarozo.restaurant.info.di;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.info.view.RestaurantInfoView;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Presenter for visualizing the details of a restaurant
 */
public final class RestaurantInfoPresenter extends BasePresenter<RestaurantInfoView> {

    BackgroundTaskExecutor executor;
    RestaurantInteractor repository;
    AnalyticsTracker analyticsTracker;

    private final Restaurant restaurant;

    public static RestaurantInfoPresenter create(RestaurantInfoView view, Restaurant restaurant) {
        return new RestaurantInfoPresenter(view, restaurant);
    }

    private RestaurantInfoPresenter(RestaurantInfoView view, Restaurant restaurant) {
        super(view);
        this.restaurant = restaurant;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracking comes before the task is queued, so the screen view is logged whatever the load
        // later does.
        this.analyticsTracker.showRestaurantDetails();
        this.executor.executeTask(new RestaurantLoadTask(restaurant));
    }

    private class RestaurantLoadTask extends BackgroundTask<Restaurant> {
        /**
         * Holds the restaurant given at construction. It shadows the presenter's field of the same
         * name and is what fetchRestaurant sends to the repository.
         */
        private final Restaurant restaurant;

        RestaurantLoadTask(Restaurant restaurant) {
            this.restaurant = restaurant;
        }

        @Override
        public Restaurant onRun() throws GeneralBusinessErrorException {
            return fetchRestaurant();
        }

        @Override
        public void onSuccess(Restaurant result) {
            showRestaurant(result);
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            // Throwable.getMessage may return null, and that value reaches the view unchanged.
            view.showError(error.getMessage());
        }

        public Restaurant fetchRestaurant() throws GeneralBusinessErrorException {
            return repository.fetchRestaurant(this.restaurant);
        }

        public void showRestaurant(Restaurant rest) {
            view.showRestaurant(rest);
        }
    }
}
