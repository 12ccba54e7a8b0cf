/*
 * Names one payment brand, which Gson writes under the name key.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoPaymentBrandRequest(
    @SerializedName("name")
    val name: String
)
