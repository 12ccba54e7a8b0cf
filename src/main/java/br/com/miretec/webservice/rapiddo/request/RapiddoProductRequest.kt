/*
 * Describes one product by its attributes and sku. The type field is written as product_type and
 * defaults to MEAL, and quantity defaults to 1.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoProductRequest(
    @SerializedName("attributes")
    val attributes: RapiddoProductAttributesRequest,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("product_type")
    val type: String = "MEAL",
    @SerializedName("quantity")
    val quantity: Int = 1
)
