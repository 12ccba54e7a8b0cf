/*
 * Describes a payment method by its modes, a type that defaults to OFFLINE, and an optional code
 * that defaults to null.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoPaymentMethodRequest(
    @SerializedName("modes")
    val modes: List<RapiddoPaymentModeRequest>,
    @SerializedName("type")
    val type: String = "OFFLINE",
    @SerializedName("code")
    val code: String? = null
)
