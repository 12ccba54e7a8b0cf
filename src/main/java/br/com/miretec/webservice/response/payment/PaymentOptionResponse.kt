/*
 * Describes one payment option by code and description, with optional details that may each be
 * null.
 */
package br.com.miretec.webservice.response.payment

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Kotlin callers may omit supportDebit, which defaults to false, and change, which defaults to
 * null; supportDebit maps to the JSON key debitSupported.
 */
data class PaymentOptionResponse(
        val code: String,
        val description: String,
        val paymentType: PaymentTypeResponse?,
        val digitalWallets: List<String>?,
        val creditCardRegex: String?, val gateway: String?,
        @JsonProperty("debitSupported")
        val supportDebit: Boolean? = false,
        val gatewayOptions: Map<String, String>?,
        val change: BigDecimal? = null
)
