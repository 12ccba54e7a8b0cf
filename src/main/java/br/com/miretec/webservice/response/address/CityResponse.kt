/*
 * Names a city and its state; neither may be null.
 */
package br.com.miretec.webservice.response.address

data class CityResponse(
	val name: String,
    val state: String
)
