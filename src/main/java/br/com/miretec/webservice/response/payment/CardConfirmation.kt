/*
 * Carries a card confirmation id, which Jackson maps to the JSON key token.
 */
package br.com.miretec.webservice.response.payment

import com.fasterxml.jackson.annotation.JsonProperty

data class CardConfirmation(@JsonProperty("token") val id: String)
