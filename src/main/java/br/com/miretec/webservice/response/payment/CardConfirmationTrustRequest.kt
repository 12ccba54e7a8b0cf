/*
 * Carries one card invoice value as an Int, counted in cents.
 */
package br.com.miretec.webservice.response.payment

data class CardConfirmationTrustRequest(val cardInvoiceValueCents: Int)
