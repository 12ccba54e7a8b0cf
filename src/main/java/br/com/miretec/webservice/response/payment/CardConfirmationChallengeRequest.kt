/*
 * Wraps the challenge card attributes in one object under the field card.
 */
package br.com.miretec.webservice.response.payment

data class CardConfirmationChallengeRequest(val card: CardConfirmationChallengeAttributes)
