/*
 * Turns each operation into one data source call and converts each GeneralDaoErrorException into a
 * GeneralBusinessErrorException that keeps only the message. Listing and availability both build a
 * RestaurantsQuery from the address's location id and go through one private helper; the rest call
 * the data source directly.
 */
package com.brarozo.restaurant.interactor;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.menu.CategoryMenu;
import com.brarozo.address.data.Address;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult;
import com.brarozo.restaurant.data.RestaurantDataSource;
import com.brarozo.restaurant.data.RestaurantsList;
import com.brarozo.restaurant.data.RestaurantsQuery;

import java.util.List;

/**
 * Runs the restaurant operations on the data source, querying by the location of the address.
 */
public final class RestaurantInteractorImpl implements RestaurantInteractor {
    private final RestaurantDataSource dataSource;

    public RestaurantInteractorImpl(RestaurantDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RestaurantsList fetchRestaurants(Address address, long pageSize, int page) throws GeneralBusinessErrorException {
        // address.location() supplies the location id the query is built from; pageSize and page
        // pass through unchanged.
        return getRestaurants(new RestaurantsQuery.Builder(address.location().locationId(), pageSize, page).build());
    }

    @Override
    public boolean hasRestaurants(Address address) throws GeneralBusinessErrorException {
        // Asking for page 1 with one item is enough, because any result at all means restaurants
        // exist.
        return !fetchRestaurants(address, 1, 1).isEmpty();
    }

    @Override
    public boolean isRestaurantOpen(Restaurant restaurant) {
        // Relies only on the closed flag carried by the Restaurant; opening hours are not
        // consulted and the server is not called.
        return !restaurant.isClosed();
    }

    @Override
    public boolean isRestaurantAvailableAt(Restaurant restaurant, Address address) throws GeneralBusinessErrorException {
        // The same one-item query, narrowed to this restaurant's id; a non-empty result means the
        // restaurant is listed for that location.
        return !getRestaurants(new RestaurantsQuery.Builder(address.location().locationId(), 1, 1)
                .withRestaurantId(restaurant.getId()).build()).isEmpty();
    }

    @Override
    public RestaurantAndDishSearchResult fetchRestaurantDetails(long locationId, String query) throws GeneralBusinessErrorException {
        try {
            return dataSource.searchRestaurants(locationId, query);
        } catch (GeneralDaoErrorException e) {
            // The original exception is not attached as a cause, so only its message survives.
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public List<CategoryMenu> fetchMenu(Restaurant restaurant) throws GeneralBusinessErrorException {
        try {
            return dataSource.getMenu(restaurant.getId());
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public Restaurant fetchRestaurant(Restaurant restaurant) throws GeneralBusinessErrorException {
        try {
            return dataSource.getRestaurant(restaurant.getId());
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    /**
     * Shared by the listing and availability calls so both convert errors the same way.
     */
    private RestaurantsList getRestaurants(RestaurantsQuery query) throws GeneralBusinessErrorException {
        try {
            return dataSource.getRestaurants(query);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }
}
