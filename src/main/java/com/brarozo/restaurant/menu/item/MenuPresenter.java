/*
 * Drives a restaurant's menu screen. onCreate logs the menu and restaurant views, shows the
 * restaurant status and a loading indicator, then queues a task that fetches the menu's categories
 * from the repository. On success the indicator is hidden, the categories are shown, and their
 * count and the menu view are tracked; on error only the indicator is hidden. Item and restaurant
 * taps are forwarded to the view, and each onResume pushes the current order to the view.
 * MenuPresenterInjector fills the six non-final fields before onCreate.
 */
package com.brarozo.restaurant.menu.item;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.ItemMenu;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantMapper;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.restaurant.menu.view.RestaurantMenuView;

import java.util.List;

/**
 * Presenter for visualizing the menu of a restaurant
 */
public final class MenuPresenter extends BasePresenter<RestaurantMenuView> {

    BackgroundTaskExecutor executor;
    RestaurantInteractor repository;
    AnalyticsTracker analyticsTracker;
    RestaurantListEvents categoryAnalytics;
    RestaurantEvents restaurantEvents;
    OrderService orderManager;

    private final Restaurant restaurant;
    /**
     * Only forwarded to showRestaurantStatus. The status is drawn from the passed restaurant
     * before any menu data arrives.
     */
    private final boolean showPrices;

    public static MenuPresenter create(RestaurantMenuView view, Restaurant restaurant, boolean showPrices) {
        return new MenuPresenter(view, restaurant, showPrices);
    }

    private MenuPresenter(RestaurantMenuView view, Restaurant restaurant, boolean showPrices) {
        super(view);
        this.restaurant = restaurant;
        this.showPrices = showPrices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.analyticsTracker.showMenu();
        this.categoryAnalytics.trackRestaurantView(restaurant);

        view.showRestaurantStatus(restaurant, showPrices);
        // Shown before the task is queued. Both the success and error paths of MenuLoadTask hide
        // it again.
        view.showLoading();

        this.executor.executeTask(new MenuLoadTask());
    }

    public void showItem(ItemMenu item) {
        view.showMenuItem(this.restaurant, item);
    }

    public void onRestaurantClick() {
        this.categoryAnalytics.trackOpenDetails();
        view.openRestaurantInfo(this.restaurant);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after onCreate, so the view gets whatever order
        // orderManager holds at that moment.
        view.showOrder(orderManager.getCurrentOrder());
    }

    private class MenuLoadTask extends BackgroundTask<List<CategoryMenu>> {

        @Override
        public List<CategoryMenu> onRun() throws GeneralBusinessErrorException {
            return fetchCategories();
        }

        @Override
        public void onSuccess(List<CategoryMenu> result) {
            showCategories(result);
        }

        public List<CategoryMenu> fetchCategories() throws GeneralBusinessErrorException {
            return repository.fetchMenu(MenuPresenter.this.restaurant);
        }

        public void showCategories(List<CategoryMenu> categories) {
            view.hideLoading();
            view.showCategories(categories);

            // Passes the number of categories; for example, a menu with 4 categories reports 4.
            // This expects a non-null list, because size() is read after the view has already been
            // updated.
            categoryAnalytics.trackMenuItemsTotal(categories.size());

            restaurantEvents.trackMenuView(RestaurantMapper.of(restaurant), categories);
        }

        /**
         * On failure the loading indicator set in onCreate is hidden.
         */
        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.hideLoading();
        }
    }
}
