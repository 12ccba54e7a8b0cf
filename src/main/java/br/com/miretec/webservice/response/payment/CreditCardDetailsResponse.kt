/*
 * Holds a card's bin and type as two required strings.
 */
package br.com.miretec.webservice.response.payment

data class CreditCardDetailsResponse(val bin: String, val type: String)
