/*
 * One priced option inside an item complement, with its code, quantity, details and optional
 * addition.
 */
package br.com.miretec.webservice.response.order

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Jackson maps quantity to the JSON key qty; only description, details and addition may be null.
 */
data class OrderItemComplementOptionResponse(

        val code: String,
        val description: String?,

        @JsonProperty("qty")
        val quantity: Int,

        val details: String?,
        val unitPrice: BigDecimal,
        val addition: BigDecimal?
)
