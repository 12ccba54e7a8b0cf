/*
 * Holds a named type with integer min and max values.
 */
package br.com.miretec.webservice.response.order

data class TypeResponse(
    val min: Int,
    val max: Int,
    val name: String
)
