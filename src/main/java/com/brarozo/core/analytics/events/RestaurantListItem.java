/*
 * Holder that pairs a restaurant with the list name and position it was shown at. Every field is
 * final, set once in the constructor and exposed only through getters.
 */
package com.brarozo.core.analytics.events;

import com.miretec.webservice.model.restaurant.Restaurant;

public class RestaurantListItem {
    private final Restaurant restaurant;
    private final String listName;
    private final int position;

    public RestaurantListItem(Restaurant restaurant, String listName, int position) {
        this.restaurant = restaurant;
        this.listName = listName;
        this.position = position;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getListName() {
        return listName;
    }

    public int getPosition() {
        return position;
    }
}
