/*
 * Describes one ordered item with its code, quantity, unit price, note and complement groups, each
 * group holding its own priced options.
 */
package br.com.miretec.webservice.response.order

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Jackson uses qty for quantity and obs for observation, and choices may be null, unlike a
 * complement's options list.
 */
data class OrderItemResponse(

        val code: String,
        val description: String?,

        @JsonProperty("qty")
        val quantity: Int,

        val unitPrice: BigDecimal,

        @JsonProperty("obs")
        val observation: String?,

        @JsonProperty("choices")
        val choices: List<OrderItemComplementResponse>?
)
