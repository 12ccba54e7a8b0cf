/*
 * Contract for loading restaurant pages, combined restaurant and dish searches, one restaurant by
 * id and its menu categories. Every call may fail with GeneralDaoErrorException, which
 * RemoteRestaurantDataSource raises for missing or rejected replies.
 */
package com.brarozo.restaurant.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.menu.CategoryMenu;

import java.util.List;

public interface RestaurantDataSource {
    RestaurantsList getRestaurants(RestaurantsQuery query) throws GeneralDaoErrorException;

    RestaurantAndDishSearchResult searchRestaurants(long locationId, String query)
            throws GeneralDaoErrorException;

    Restaurant getRestaurant(long id) throws GeneralDaoErrorException;

    List<CategoryMenu> getMenu(long id) throws GeneralDaoErrorException;
}
