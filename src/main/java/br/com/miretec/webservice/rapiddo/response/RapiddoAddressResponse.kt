/*
 * Mutable address record whose snake_case keys are declared for both Gson and Jackson. Either
 * library maps zipcode, full_address, address_type, google_place_id and external_identifier onto
 * the camelCase properties.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Only street, city and state are non-null. addressType is "WORK" only when a constructor caller
 * omits it.
 */
data class RapiddoAddressResponse(
        var uuid: String?,
        var street: String,
        var number: String?,
        var district: String?,
        var city: String,
        var state: String,
        var complement: String?,
        var reference: String?,
        @SerializedName("zipcode")
        @JsonProperty("zipcode") var postalCode: String?,
        @SerializedName("full_address")
        @JsonProperty("full_address") var fullAddress: String?,
        @SerializedName("address_type")
        @JsonProperty("address_type") var addressType: String = "WORK",
        @SerializedName("google_place_id")
        @JsonProperty("google_place_id") var googlePlaceId: String?,
        @SerializedName("external_identifier")
        @JsonProperty("external_identifier") var externalId: String?
)
