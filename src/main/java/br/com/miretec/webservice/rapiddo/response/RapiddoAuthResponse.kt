/*
 * Holds a token and a uuid, both non-null strings.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoAuthResponse(val token: String, val uuid: String)
