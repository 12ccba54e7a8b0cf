/*
 * Models one search result: a score, an id, an optional restaurant, an optional menu item and a
 * type string.
 */
package br.com.miretec.webservice.response.search

import br.com.miretec.webservice.response.menu.MenuItemResponse
import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson maps menuItem to the JSON name dish rather than menuItem.
 */
data class SearchResponse(
    val score: Long?,
    val id: String?,
    val restaurant: RestaurantResponse?,
    @JsonProperty("dish")
    val menuItem: MenuItemResponse?,
    val type: String?
)
