/*
 * Declares restaurant analytics calls: clicks and views of restaurants and menus, order actions,
 * content list views and item clicks, and search and category views.
 */
package com.brarozo.core.analytics.events;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.lists.data.ContentListItem;
import com.brarozo.lists.data.DetailedContentList;
import com.brarozo.lists.data.SimpleContentList;

import java.util.List;

public interface RestaurantEvents {

    /**
     * RestaurantListItem bundles the restaurant with its list name and position, so this one
     * argument also carries where the click happened.
     */
    void trackRestaurantClick(String origin, RestaurantListItem restaurant);

    void trackRestaurantFavorite(Restaurant restaurant);
    void trackRestaurantView(Restaurant restaurant);
    void trackMenuView(Restaurant restaurant, List<CategoryMenu> menu);

    void trackOrderReorder(Order order);
    void trackOrderCancel(Order order);
    void trackOrderRating(Order order);
    void trackOrderComplete(Order order);
    void trackOrderView(Order order);

    void trackListView(String sourceType, List<RestaurantListItem> restaurants);
    void trackDetailedListView(String sourceType, DetailedContentList list);
    /**
     * Here the position is passed on its own, next to the list and the clicked item.
     */
    void trackListItemClick(String sourceType, SimpleContentList list, ContentListItem item, int position);

    void trackSearch(String query);
    void trackSearchResult(String query);

    void trackCategoryView(String category);
}
