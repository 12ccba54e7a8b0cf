/*
 * Carries a card confirmation status as a free-form string with no fixed values.
 */
package br.com.miretec.webservice.response.payment

data class CardConfirmationStatusResponse(val status: String)
