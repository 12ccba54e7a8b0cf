/*
 * Groups the card data for a confirmation challenge; only additionalInfo may be null.
 */
package br.com.miretec.webservice.response.payment

data class CardConfirmationChallengeAttributes(
        val number: String,
        val cvv: String,
        val paymentBrand: String,
        val expireDate: String,
        val holderName: String,
        val additionalInfo: Map<String, String>?
)
