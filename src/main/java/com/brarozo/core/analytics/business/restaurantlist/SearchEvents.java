/*
 * Contract for search analytics: the submitted query, restaurant and dish result views, and click
 * positions within restaurant or dish results.
 */
package com.brarozo.core.analytics.business.restaurantlist;

public interface SearchEvents {

    void trackSearch(String query);

    void trackRestaurantSearchClick(String query, int position);

    void trackSearchViews(String query, int restaurantViews, int dishViews);

    void trackDishSearchClick(String query, int position);

    void trackSearchRestaurantClick(String query, int position);
}
