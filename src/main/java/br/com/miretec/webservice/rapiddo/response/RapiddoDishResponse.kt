/*
 * Jackson fills this dish from JSON, nesting a restaurant object that holds only an id.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin callers that omit rateAverage, price, originalPrice or quantity get zero, and description
 * is the only nullable property.
 */
data class RapiddoDishResponse (
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("description") val description: String?,
    @JsonProperty("rate_average") val rateAverage: Double = 0.0,
    @JsonProperty("price") val price: Int = 0,
    @JsonProperty("original_price") val originalPrice: Int = 0,
    @JsonProperty("image") val image: String,
    @JsonProperty("quantity") val quantity: Int = 0,
    @JsonProperty("restaurant") val restaurant: RapiddoDishRestaurantResponse
)
