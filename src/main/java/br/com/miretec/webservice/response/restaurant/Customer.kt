/*
 * Names an evaluation's customer, with a Facebook id that may be null.
 */
package br.com.miretec.webservice.response.restaurant

data class Customer(val name: String, val facebookId: String?)
