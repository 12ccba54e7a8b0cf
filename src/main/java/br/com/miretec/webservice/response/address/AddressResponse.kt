/*
 * Pairs a required location with optional address details such as number, complement and favorite
 * flag.
 */
package br.com.miretec.webservice.response.address

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson maps complement to the JSON key compl.
 */
data class AddressResponse(
    val addressId: Long?,
    val streetNumber: Long?,
    val location: LocationResponse,
    @JsonProperty("compl") val complement: String?,
    val reference: String?,
    val alias: String?,
    val favorite: Boolean?
)
