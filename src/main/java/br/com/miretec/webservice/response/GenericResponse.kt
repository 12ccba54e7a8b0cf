/*
 * Wraps a response payload of any type T with a success flag.
 */
package br.com.miretec.webservice.response

data class GenericResponse<T>(
    val isSuccess: Boolean,
    val data: T)
