/*
 * Screen callbacks the search presenter drives: loading, results, empty and error states,
 * navigation to a restaurant or dish, and showing the current order.
 */
package com.brarozo.restaurant.search.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;
import com.brarozo.restaurant.data.DishSearchResult;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult;

public interface RestaurantSearchView extends BaseView {

    void showRestaurant(Restaurant restaurant);

    void showOrder(Order order);

    void showDish(DishSearchResult result);

    /**
     * searchTerm is the query the results belong to; the presenter passes it only while it still
     * equals its current term.
     */
    void showSearchResults(RestaurantAndDishSearchResult result, String searchTerm);

    void showLoading();

    void showError();

    void showEmpty();
}
