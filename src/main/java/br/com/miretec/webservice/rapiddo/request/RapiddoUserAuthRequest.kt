/*
 * Carries the single uuid string of a user auth request.
 */
package br.com.miretec.webservice.rapiddo.request

data class RapiddoUserAuthRequest(
    val uuid: String
)
