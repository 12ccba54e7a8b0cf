/*
 * Bundles one search's matching restaurants and dishes with its dataLakeSearchId.
 */
package com.brarozo.restaurant.data

data class RestaurantAndDishSearchResult(val restaurants: List<Restaurant>, val dishes: List<DishSearchResult>, val dataLakeSearchId: String)
