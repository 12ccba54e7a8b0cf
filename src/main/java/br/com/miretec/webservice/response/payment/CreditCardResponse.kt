/*
 * Holds card fields that are all nullable, so any of them may be absent.
 */
package br.com.miretec.webservice.response.payment

data class CreditCardResponse(val number: String?, val holderName: String?, val holderDocument: String?, val expireDate: String?, val cvv: String?)
