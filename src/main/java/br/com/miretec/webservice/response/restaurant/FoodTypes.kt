/*
 * Carries one food type's code, texts and an optional preposition.
 */
package br.com.miretec.webservice.response.restaurant

data class FoodTypes(val code: String,
                     val description: String,
                     val name: String,
                     val preposition: String?)
