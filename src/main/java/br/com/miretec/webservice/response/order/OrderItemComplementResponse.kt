/*
 * Groups a complement's code and optional name with its priced options.
 */
package br.com.miretec.webservice.response.order

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson reads and writes options under the JSON key garnishItens, and the list itself is never
 * null.
 */
data class OrderItemComplementResponse(

        val code: String,
        val name: String?,

        @JsonProperty("garnishItens")
        val options: List<OrderItemComplementOptionResponse>
)
