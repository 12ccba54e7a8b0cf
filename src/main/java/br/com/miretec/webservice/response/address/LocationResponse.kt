/*
 * Describes a postal location with required id, zip code, district, city and state, and optional
 * coordinates.
 */
package br.com.miretec.webservice.response.address

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson uses the JSON key address for street.
 */
data class LocationResponse(
    val locationId: Long,
    val zipCode: Long,
    @JsonProperty("address") val street: String?,
    val district: String,
    val city: String,
    val state: String,
    val country: String?,
    val lat: Double?,
    val lon: Double?,
    val requireCompl: Boolean?
)
