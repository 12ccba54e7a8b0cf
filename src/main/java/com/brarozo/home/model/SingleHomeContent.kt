/*
 * Bundles discovery lists paired with an optional string, a restaurant list and an ordered
 * restaurant list for the home screen.
 */
package com.brarozo.home.model

import com.brarozo.database.model.RestaurantModel

data class SingleHomeContent(
    val discoveryList: Pair<List<CompleteDiscoveryList>, String?> = Pair(emptyList(), null),
    val restaurantList: RestaurantList? = RestaurantList(emptyList(), SelectedFilters(), 0, null),
    val orderedRestaurantsList: List<RestaurantModel> = emptyList()
) {
    fun withSelectedFilters(selectedFilters: SelectedFilters): SingleHomeContent {
        // When restaurantList is null the safe call keeps it null, so the new filters are dropped.
        return copy(restaurantList = restaurantList?.copy(selectedFilters = selectedFilters))
    }
}
