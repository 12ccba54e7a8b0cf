/*
 * Contract the screens use to list restaurants by address, check whether one is open or serves an
 * address, search, and load a menu or a refreshed restaurant.
 */
package com.brarozo.restaurant.interactor;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.brarozo.address.data.Address;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult;
import com.brarozo.restaurant.data.RestaurantsList;

import java.util.List;

/**
 * Restaurant operations for the screens; every call that reaches the server reports its failure
 * as a GeneralBusinessErrorException.
 */
public interface RestaurantInteractor {

    /**
     * Returns one slice of the results, chosen by page and pageSize, for the location of the given
     * address.
     */
    RestaurantsList fetchRestaurants(Address address, long pageSize, int page) throws GeneralBusinessErrorException;

    boolean hasRestaurants(Address address) throws GeneralBusinessErrorException;

    /**
     * The only operation that declares no exception; it decides from data already held by the
     * Restaurant.
     */
    boolean isRestaurantOpen(Restaurant restaurant);

    boolean isRestaurantAvailableAt(Restaurant restaurant, Address address) throws GeneralBusinessErrorException;

    /**
     * Takes a location id directly, unlike the other calls, which take an Address.
     */
    RestaurantAndDishSearchResult fetchRestaurantDetails(long locationId, String query) throws GeneralBusinessErrorException;

    List<CategoryMenu> fetchMenu(Restaurant restaurant) throws GeneralBusinessErrorException;

    Restaurant fetchRestaurant(Restaurant restaurant) throws GeneralBusinessErrorException;
}
