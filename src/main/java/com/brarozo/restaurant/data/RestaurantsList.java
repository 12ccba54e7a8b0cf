/*
 * Accumulates restaurants page by page in a mutable list it owns, next to the total count the
 * server reported. Pages are appended with addRestaurants; hasReachedTotal tells when loading can
 * stop.
 */
package com.brarozo.restaurant.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The restaurants loaded so far, page after page, with the total the server reported.
 */
public final class RestaurantsList {
    /**
     * Built through the constructor, so even this shared instance holds its own ArrayList and not
     * the immutable empty list.
     */
    public static final RestaurantsList EMPTY = new RestaurantsList(Collections.<Restaurant>emptyList(), 0);

    private final List<Restaurant> restaurants;
    private final int count;

    public RestaurantsList(List<Restaurant> restaurants, int count) {
        // The copy lets the class add and clear even when given an unmodifiable list.
        this.restaurants = new ArrayList<>(restaurants);
        this.count = count;
    }

    /**
     * Gives a separate list holding the same Restaurant objects.
     */
    public static RestaurantsList copyOf(RestaurantsList restaurantsList) {
        return new RestaurantsList(restaurantsList.restaurants, restaurantsList.count);
    }

    /**
     * Returns the internal list itself, so changes made through it change this object.
     */
    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public boolean isEmpty() {
        return restaurants.isEmpty();
    }

    public boolean hasReachedTotal() {
        // Example: 20 loaded with count 20 gives true; 19 gives false. With count 0 it is always
        // true.
        return restaurants.size() >= count;
    }

    public void clearRestaurants() {
        restaurants.clear();
    }

    public void addRestaurants(List<Restaurant> page) {
        restaurants.addAll(page);
    }
}
