/*
 * Order details result: success and order are nullable, and order holds untyped keyed values.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoMealOrderDetailsResponse(
        val success: Boolean?,
        val order: Map<String, Any>?
)
