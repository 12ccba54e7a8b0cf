/*
 * Loads restaurant pages, combined restaurant-and-dish search results, a single restaurant and its
 * menu from a remote web service through the injected SessionConfig, and turns the replies into
 * app models. Each method builds a request, runs it synchronously with execute(), turns a null
 * reply or a status code other than "00" into a GeneralDaoErrorException, and then parses named
 * keys out of the response data. Every service restaurant passes through RestaurantMapper, so the
 * defaults for missing fields are applied there. The SessionConfig is the only state, and all
 * calls share it.
 */
package com.brarozo.restaurant.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.util.ResponseParser;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.restaurant.RestaurantFilter;
import com.miretec.webservice.model.search.SearchFilter;
import com.miretec.webservice.model.search.SearchResult;
import com.miretec.webservice.model.search.SearchResultType;
import com.brarozo.core.session.SessionConfig;

import java.util.ArrayList;
import java.util.List;

public final class RemoteRestaurantDataSource implements RestaurantDataSource {
    private final SessionConfig api;

    public RemoteRestaurantDataSource(SessionConfig api) {
        this.api = api;
    }

    @Override
    public RestaurantsList getRestaurants(RestaurantsQuery query) throws GeneralDaoErrorException {
        RestaurantFilter filter = new RestaurantFilter();
        filter.setLocationId(query.getLocationId());
        Long restaurantId = query.getRestaurantId();
        // The restaurant id and description name are optional, and when either is null the filter
        // is left unset so the search is not narrowed by it.
        if (restaurantId != null) {
            filter.setRestaurantId(restaurantId);
        }
        // The filter always asks for delivery and never for takeout, whatever the query holds.
        filter.setTogo(false);
        filter.setDelivery(true);
        filter.setPageSize(query.getPageSize());
        filter.setPage(query.getPage());
        filter.setSort("23");

        String descriptionName = query.getDescriptionName();
        if (descriptionName != null) {
            filter.setDescriptionName(descriptionName);
        }

        JSONResponse jsonResponse = api.searchRestaurants(filter).execute();
        // A missing reply, missing data or non-"00" code all produce the same message-less
        // exception, so callers cannot tell these cases apart.
        if (jsonResponse == null || jsonResponse.getData() == null || !jsonResponse.getCode().equals("00")) {
            throw new GeneralDaoErrorException();
        }

        List<Restaurant> list = new ArrayList<>();
        for (com.miretec.webservice.model.restaurant.Restaurant restaurant
                : ResponseParser.parseList("list", com.miretec.webservice.model.restaurant.Restaurant.class,
                jsonResponse.getData())) {
            list.add(RestaurantMapper.from(restaurant).toRestaurant());
        }

        int count;
        // The total comes from the "quantity" key, which is sent as a string and may be larger
        // than this page: with 20 restaurants parsed and quantity "134", count is 134. Without the
        // key, count falls back to the 20 on this page. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (jsonResponse.getData().containsKey("quantity")) {
            count = Integer.parseInt(ResponseParser.parseObject("quantity", String.class, jsonResponse.getData()));
        } else {
            count = list.size();
        }

        return new RestaurantsList(list, count);
    }

    @Override
    public RestaurantAndDishSearchResult searchRestaurants(long locationId, String query)
            throws GeneralDaoErrorException {
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setLocationId(locationId);
        // The query must be non-null because it is lower-cased here, and only the first 30 hits,
        // starting at 0, are requested.
        searchFilter.setQueryString(query.toLowerCase());
        searchFilter.setStart(0);
        searchFilter.setSize(30);

        JSONResponse jsonResponse = api.searchRestaurantDishes(searchFilter).execute();
        // A null reply is reported with a fixed connection message, while a rejected request below
        // carries the server's own message.
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException("Unable to connect to the server");
        }

        if (!"00".equals(jsonResponse.getCode())) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        List<SearchResult> results =
                ResponseParser.parseList("searchResult", SearchResult.class, jsonResponse.getData());

        // The searchId stays an empty string when the server sends none.
        String searchId = "";
        if (jsonResponse.getData().containsKey("searchId")) {
            searchId = ResponseParser.parseObject("searchId", String.class, jsonResponse.getData());
        }

        List<Restaurant> restaurantList = new ArrayList<>();
        List<DishSearchResult> dishResultList = new ArrayList<>();
        // Hits are split by type, with each dish hit paired with its mapped restaurant, and a hit
        // of any other type is dropped.
        for (SearchResult result : results) {
            if (result.getType() == SearchResultType.RESTAURANT) {
                Restaurant restaurant = RestaurantMapper.from(result.getRestaurant()).toRestaurant();
                restaurantList.add(restaurant);
            } else if (result.getType() == SearchResultType.DISH) {
                Restaurant restaurant = RestaurantMapper.from(result.getRestaurant()).toRestaurant();
                DishItem dishItem = DishItemMappingKt.toDishItem(result.getDish());
                DishSearchResult dishSearchResult = new DishSearchResult(restaurant, dishItem);
                dishResultList.add(dishSearchResult);
            }
        }

        return new RestaurantAndDishSearchResult(restaurantList, dishResultList, searchId);
    }

    @Override
    public Restaurant getRestaurant(long restaurantId) throws GeneralDaoErrorException {
        JSONResponse jsonResponse = api.getRestaurant(restaurantId).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        }

        // Unlike a null reply, missing data or a non-"00" code passes the server's message on to
        // the caller.
        if (jsonResponse.getData() == null || !jsonResponse.getCode().equals("00")) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        com.miretec.webservice.model.restaurant.Restaurant restaurant =
                ResponseParser.parseObject("restaurant",
                        com.miretec.webservice.model.restaurant.Restaurant.class,
                        jsonResponse.getData());

        return RestaurantMapper.from(restaurant).toRestaurant();
    }

    @Override
    public List<CategoryMenu> getMenu(long restaurantId) throws GeneralDaoErrorException {
        JSONResponse jsonResponse = api.getRestaurantMenu(restaurantId).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        }

        if (jsonResponse.getData() == null || !jsonResponse.getCode().equals("00")) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        // Menu categories are returned as parsed from the "menu" key, with no mapping to app
        // models.
        return ResponseParser.parseList("menu", CategoryMenu.class, jsonResponse.getData());
    }
}
