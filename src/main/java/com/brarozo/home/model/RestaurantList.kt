/*
 * Wraps a restaurant result with its filters, maximum quantity and request id; getRestaurants
 * returns an empty list for null.
 */
package com.brarozo.home.model

import com.brarozo.database.model.RestaurantModel

data class RestaurantList(
    private val restaurants: List<RestaurantModel>?,
    val selectedFilters: SelectedFilters,
    val maxQuantity: Int,
    val requestId: String?
)  {
    fun getRestaurants(): List<RestaurantModel> = restaurants ?: emptyList()
}
