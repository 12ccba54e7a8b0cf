/*
 * Ecommerce analytics contract for restaurant list impressions and clicks, restaurant detail, cart
 * additions and removals, checkout steps and options, and purchases. Six of the eight calls take a
 * screen name and a currency code. Checkout steps take a step number and the order, and checkout
 * options take only a step and a text.
 */
package com.brarozo.core.analytics.events;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;

import java.util.List;

public interface EcommerceEventTracker {

    void trackImpressions(String screen, List<RestaurantListItem> items, String currencyCode);

    void trackProductClick(String screen, RestaurantListItem item, String currencyCode);

    void trackProductDetail(String screen, Restaurant restaurant, List<CategoryMenu> menu, String currencyCode);

    void trackAddToCart(String screen, Restaurant restaurant, String currencyCode);

    void trackRemoveFromCart(String screen, Restaurant restaurant, String currencyCode);

    void trackPurchase(String screen, Order order, String currencyCode);

    void trackCheckoutStep(String screen, int step, Order order);

    void trackCheckoutOption(int step, String data);
}
