/*
 * Says whether delivery reaches a location, with an optional delivery time.
 */
package br.com.miretec.webservice.response.restaurant

data class DeliveryInfoResponse(
    val deliversAtLocation: Boolean,
    val deliveryTime: Int?
)
