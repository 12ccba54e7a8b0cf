/*
 * Lists the calls HomePresenter makes on the home screen. They cover showing the address, the
 * restaurant list with its count, the orders and the current order, and a loading indicator. They
 * also cover opening the account, search, address choice, content lists and restaurant detail, and
 * restarting the screen for another address.
 */
package com.brarozo.home.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;
import com.brarozo.core.view.Navigator;
import com.brarozo.lists.data.SimpleContentList;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantsList;

import java.util.List;

public interface HomeView extends BaseView {
    void hideLoading();

    void openMyAccount();

    void showAddress(Address address);

    void showContentList(Address address, SimpleContentList simpleContentList);

    void showChooseAddress();

    void showRestaurantUnavailable();

    void showLoading();

    /**
     * Receives a navigator so the view can restart the home screen with the address itself.
     */
    void restartWithAddress(Navigator navigator, Address address);

    /**
     * Takes the location id as a primitive long, read from the address the screen was built with.
     */
    void openSearch(long locationId);

    void showNoOrders();

    void showOrder(Order order);

    void showOrderDetail(Order order);

    void showOrders(List<Order> list);

    void showRestaurant(Restaurant restaurant, boolean isOpen);

    /**
     * count is the size of the whole list passed in, not of the latest page.
     */
    void showRestaurants(RestaurantsList restaurantsList, Integer count);
}
