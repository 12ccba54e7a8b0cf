/*
 * Identifies a state by country code, state code and name, all required.
 */
package br.com.miretec.webservice.response.address

data class StateResponse(
	val countryCode: String,
    val stateCode: String,
    val name: String
)
