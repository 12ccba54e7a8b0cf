/*
 * Combines a restaurant, its ordered items and an optional list of order statuses into one
 * response.
 */
package br.com.miretec.webservice.response.restaurant

import br.com.miretec.webservice.response.order.OrderItemResponse
import br.com.miretec.webservice.response.order.OrderStatusResponse

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "itens" fills items, and status may be null.
 */
data class RestaurantOrderResponse(val restaurant: RestaurantResponse,
                                   @JsonProperty("itens") val items: List<OrderItemResponse>,
                                   val status: List<OrderStatusResponse>?)
