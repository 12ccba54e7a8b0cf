/*
 * Contract for restaurant list and menu analytics: restaurant impressions and clicks, list views
 * and empty lists, menu item totals, address changes, alert and order clicks, and an A/B flag.
 */
package com.brarozo.core.analytics.business.restaurantlist;

import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantsList;

public interface RestaurantListEvents {

    void trackRestaurantView(Restaurant viewedRestaurants);

    void trackRestaurantClick(Restaurant viewedRestaurants, int position);

    void trackListViewed(RestaurantsList restaurants);

    void trackAbTest(boolean b);

    void trackChangeAddress();

    void trackMenuItemsTotal(int itemsSize);

    void trackOpenDetails();

    void trackEmptyList();

    void trackAlertClick();

    void trackOrderClick();

}
