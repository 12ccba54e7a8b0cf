/*
 * Display callbacks for the restaurant menu screen: showing and hiding loading, opening restaurant
 * info, restaurant status with an optional review flag, the category list, a chosen menu item and
 * the checkout order.
 */
package com.brarozo.restaurant.menu.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.Order;
import com.brarozo.restaurant.data.Restaurant;

import java.util.List;

public interface RestaurantMenuView extends BaseView {

    void showLoading();

    void hideLoading();

    void openRestaurantInfo(Restaurant restaurant);

    void showRestaurantStatus(Restaurant restaurant, boolean showReview);

    void showCategories(List<CategoryMenu> categories);

    void showMenuItem(Restaurant restaurant, ItemMenu itemMenu);

    void showOrder(Order checkoutOrder);

}
