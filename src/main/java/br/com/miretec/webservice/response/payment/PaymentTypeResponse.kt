/*
 * Groups optional payment options under a coded, described payment type.
 */
package br.com.miretec.webservice.response.payment

data class PaymentTypeResponse(
    val code: String,
    val description: String,
    val paymentOptions: List<PaymentOptionResponse>? = null
)
