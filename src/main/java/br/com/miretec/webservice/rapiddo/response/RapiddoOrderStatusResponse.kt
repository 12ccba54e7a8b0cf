/*
 * Holds an order's state: whether it finished, whether it succeeded, and a message.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoOrderStatusResponse(
        val finished: Boolean,
        val success: Boolean,
        val message: String
)
