/*
 * Describes one meal order read from JSON, with snake_case keys mapped through JsonProperty onto
 * camelCase properties.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Every field is nullable, and order_items becomes a list of item responses, one per dish.
 */
data class RapiddoMealOrderResponse(
        @JsonProperty("uuid") val uuid: String?,
        @JsonProperty("name") val name: String?,
        @JsonProperty("payment_friendly") val paymentFriendly: String?,
        @JsonProperty("status") val status: String?,
        @JsonProperty("status_friendly") val statusFriendly: String?,
        @JsonProperty("created_at") val createdAt: Date?,
        @JsonProperty("order_items") val items: List<RapiddoMealOrderItemResponse>?
)
