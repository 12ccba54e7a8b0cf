/*
 * Checkout request body with an address, a scheduled time string, payment methods and cart items;
 * Gson writes both lists as JSON arrays.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoCheckoutRequest(
  @SerializedName("address_id")
  val addressId: String,
  @SerializedName("scheduled_for")
  val scheduledFor: String,
  @SerializedName("payment_methods")
  val paymentMethods: List<RapiddoPaymentMethodRequest>,
  @SerializedName("shopping_cart")
  val shoppingCart: List<RapiddoProductRequest>
)
