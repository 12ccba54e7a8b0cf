/*
 * Restaurant reference nested in a dish, carrying only the JSON id field.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoDishRestaurantResponse(
    @JsonProperty("id") val id: String
)
