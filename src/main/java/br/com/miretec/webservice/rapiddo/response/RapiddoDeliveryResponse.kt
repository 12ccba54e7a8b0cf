/*
 * Plain data class of delivery details whose properties carry no JSON key annotations.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoDeliveryResponse (
    val delivery: Boolean,
    val location: String,
    val instruction: String,
    val orderUntilDetails: String,
    val deliveryUntilDetails: String
)
