/*
 * Wraps one discovery entry holding a nested list, restaurant or dish, each nullable.
 */
package br.com.miretec.webservice.response.discovery

import br.com.miretec.webservice.response.menu.MenuItemResponse
import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import com.fasterxml.jackson.annotation.JsonProperty

data class DiscoveryContentResponse(
    @JsonProperty("list")
    val discovery: DiscoveryResponse?,
    val restaurant: RestaurantResponse?,
    @JsonProperty("dish")
    val menuItem: MenuItemResponse?,
    val type: String?
)
