/*
 * Drives the home screen. onCreate shows the fixed address and starts loading page 1 of
 * restaurants through the task executor. onResume restarts the screen if the stored address has
 * changed, and otherwise loads recent orders for a logged-in user. Pages of 12 come back through
 * FetchRestaurantsTask and are merged into the shared restaurants list, which hasRestaurants,
 * showRestaurants, loadNextPage and hasMorePages all read. HomePresenterInjector sets the
 * collaborator fields after construction, and they must be in place before onCreate. Clicks on
 * restaurants, content lists, addresses and orders are tracked and then forwarded to the view.
 */
package com.brarozo.home.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.list.ListTracker;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.analytics.events.RestaurantListItem;
import com.brarozo.core.view.Navigator;
import com.brarozo.home.view.HomeView;
import com.brarozo.lists.data.SimpleContentList;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantMapper;
import com.brarozo.restaurant.data.RestaurantsList;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {
    private final Address address;
    RestaurantInteractor restaurantRepository;
    AddressRepository addressRepository;
    ListTracker analyticsTracker;
    OrderService orderRepository;
    AccountUseCases loginManager;
    RestaurantEvents analyticsEvents;
    RestaurantListEvents sessionAnalytics;
    BackgroundTaskExecutor taskExecutor;
    AnalyticsTracker screenTracker;
    Navigator navigator;
    /**
     * Set to EMPTY in onCreate, replaced by a copy when page 1 arrives, and extended by each later
     * page. Every method except hasRestaurants reads it without a null check, so they need
     * onCreate to have run first.
     */
    RestaurantsList restaurants;

    public static HomePresenter newInstance(HomeView view, Address address) {
        return new HomePresenter(view, address);
    }

    HomePresenter(HomeView view, Address address) {
        super(view);
        this.address = address;
    }

    public void onViewReady() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.screenTracker.showRestaurantList();
        view.showAddress(address);
        restaurants = RestaurantsList.EMPTY;
        // A page-1 result is only stored, not displayed. Showing it is left to a later
        // showRestaurants call.
        taskExecutor.executeTask(new FetchRestaurantsTask(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        Address currentAddress = addressRepository.getCurrentAddress();
        // When the stored address differs from the one this screen was built with, the screen
        // restarts for it and the order steps below are skipped. A null stored address keeps this
        // screen.
        if (currentAddress != null && !address.equals(currentAddress)) {
            view.restartWithAddress(navigator, currentAddress);
            return;
        } else if (loginManager.isLoggedIn()) {
            taskExecutor.executeTask(new FetchOrdersTask());
        } else {
            view.showNoOrders();
        }
        // Runs for logged-in and logged-out users alike. For a logged-in user, the recent orders
        // arrive later through FetchOrdersTask.
        view.showOrder(orderRepository.getCurrentOrder());
    }

    public void onRestaurantClicked(Restaurant restaurant, int position) {
        sessionAnalytics.trackRestaurantClick(restaurant, position);
        boolean isRestaurantOpen = restaurantRepository.isRestaurantOpen(restaurant);
        analyticsEvents.trackRestaurantClick("Restaurantes Todos", new RestaurantListItem(RestaurantMapper.of(restaurant), "Restaurantes Todos", position));
        // Both click trackers have already fired at this point, whether or not the restaurant
        // opens.
        if (restaurant.isAcceptingOrders()) {
            view.showRestaurant(restaurant, !isRestaurantOpen);
        } else {
            view.showRestaurantUnavailable();
        }
    }

    public void onContentListLoaded(SimpleContentList simpleContentList) {
        analyticsTracker.trackListClick("Restaurantes Todos", simpleContentList.getName());
        view.showContentList(address, simpleContentList);
    }

    public void onAddressClicked() {
        view.showChooseAddress();
    }

    public void onAddressSelected(Address selectedAddress) {
        sessionAnalytics.trackAlertClick();
        addressRepository.saveAddress(selectedAddress);
        // The current order is cleared before the restart, so the screen for the new address does
        // not show it.
        orderRepository.clearOrder();
        view.restartWithAddress(navigator, selectedAddress);
    }

    public void onAccountClicked() {
        view.openMyAccount();
    }

    public void reloadRestaurants() {
        taskExecutor.executeTask(new FetchRestaurantsTask(1));
    }

    public boolean hasRestaurants() {
        return restaurants != null && !restaurants.isEmpty();
    }

    public void showRestaurants() {
        // An empty list is only tracked and the view is not called, so the view keeps whatever it
        // showed before.
        if (restaurants.isEmpty()) {
            sessionAnalytics.trackEmptyList();
            return;
        }
        sessionAnalytics.trackListViewed(restaurants);
        trackRestaurants(restaurants.getRestaurants());
        view.showRestaurants(restaurants, Integer.valueOf(restaurants.getRestaurants().size()));
    }

    private void trackRestaurants(List<Restaurant> list) {
        List<RestaurantListItem> arrayList = new ArrayList<>();
        // Positions are indexes in the given list. For a later page they restart at 0 rather than
        // continuing the overall order.
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(new RestaurantListItem(RestaurantMapper.of(list.get(i)), "Restaurantes Todos", i));
        }
        analyticsEvents.trackListView("Restaurantes Todos", arrayList);
    }

    public void loadNextPage() {
        view.showLoading();
        // pages hold 12 restaurants and are numbered from 1
        int size = (restaurants.getRestaurants().size() / 12) + 1;
        // Integer division turns the loaded count into the next page number: 12 loaded gives 12/12
        // + 1 = 2, and 24 gives 3.
        taskExecutor.executeTask(new FetchRestaurantsTask(size));
    }

    /**
     * More pages remain until the loaded restaurants reach the total the server reported.
     */
    public boolean hasMorePages() {
        return !restaurants.hasReachedTotal();
    }

    public void onSearchClicked() {
        view.openSearch(address.getAddressModel().getLocation().getLocationId().longValue());
    }

    /**
     * Loads recent orders through the executor and shows either them or the no-orders state.
     * onError is empty, so a failure leaves the view as it was.
     */
    private class FetchOrdersTask extends BackgroundTask {
        private FetchOrdersTask() {
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchOrders();
        }

        public List<Order> fetchOrders() throws GeneralBusinessErrorException {
            return orderRepository.getRecentOrders();
        }

        @Override
        public void onSuccess(Object result) {
            showOrders((List) result);
        }

        public void showOrders(List<Order> list) {
            if (list.isEmpty()) {
                view.showNoOrders();
            } else {
                view.showOrders(list);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException generalBusinessErrorException) {
        }
    }

    public void onOrderSelected(Order order) {
        sessionAnalytics.trackOrderClick();
        view.showOrderDetail(order);
    }

    /**
     * Fetches one page, requested with size 12, for this screen's address. Page 1 replaces the
     * stored list and later pages are appended to it.
     */
    private class FetchRestaurantsTask extends BackgroundTask {
        private final int pageNumber;

        FetchRestaurantsTask(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchRestaurants();
        }

        public RestaurantsList fetchRestaurants() throws GeneralBusinessErrorException {
            return restaurantRepository.fetchRestaurants(address, 12L, this.pageNumber);
        }

        @Override
        public void onSuccess(Object result) {
            showRestaurantPage((RestaurantsList) result);
        }

        public void showRestaurantPage(RestaurantsList restaurantsList) {
            view.hideLoading();
            // Page 1 clears the old list, keeps a copy of the result and returns without tracking
            // or showing it.
            if (pageNumber == 1) {
                restaurants.clearRestaurants();
                restaurants = RestaurantsList.copyOf(restaurantsList);
                return;
            }
            // Later pages are appended to the shared list and tracked on their own. Then the whole
            // merged list is shown, with its full size as the count.
            restaurants.addRestaurants(restaurantsList.getRestaurants());
            sessionAnalytics.trackListViewed(restaurantsList);
            trackRestaurants(restaurantsList.getRestaurants());
            view.showRestaurants(restaurants, Integer.valueOf(restaurants.getRestaurants().size()));
        }

        @Override
        public void onError(GeneralBusinessErrorException generalBusinessErrorException) {
            // Only the loading indicator is hidden. The stored list is unchanged, so the next
            // loadNextPage asks for the same page again.
            view.hideLoading();
        }
    }
}
