/*
 * Describes one payment of an order as a Jackson-mapped value, built around a required payment
 * option.
 */
package br.com.miretec.webservice.response.payment

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Only paymentOption is required; the card details use the JSON key creditCardOrder.
 */
data class PaymentOrderResponse(
    val paymentOption: PaymentOptionResponse,
    val additionalParameters: Map<String, String>? = null,
    @JsonProperty("creditCardOrder") val creditCardResponse: CreditCardResponse? = null,
    val deliveryFee: BigDecimal? = null,
    val value: BigDecimal? = null,
    val change: BigDecimal? = null,
    val debit: Boolean = false,
    val digitalWallet: String? = null,
    val cardOnFile: Boolean? = false
)
