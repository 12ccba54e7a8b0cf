/*
 * Pairs a payment mode name with its list of brands.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoPaymentModeRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("brands")
    val brands: List<RapiddoPaymentBrandRequest>
)
