/*
 * One order line: the JSON dish_name fills name, which may be null.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoMealOrderItemResponse(
        @JsonProperty("dish_name") val name: String?
)
