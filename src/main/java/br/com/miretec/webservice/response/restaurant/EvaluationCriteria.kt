/*
 * Holds one evaluation criterion read from JSON, with optional numeric bounds in min and max.
 */
package br.com.miretec.webservice.response.restaurant

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson fills isEvaluatingRestaurant from the JSON key "restaurant", not from the property name.
 */
data class EvaluationCriteria(val id: Int,
                              val title: String,
                              val description: String,
                              val type: String,
                              val min: Number?,
                              val max: Number?,
                              @JsonProperty("restaurant") val isEvaluatingRestaurant: Boolean)
