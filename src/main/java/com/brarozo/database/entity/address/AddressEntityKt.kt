/*
 * Converts between the web-service address responses and AddressEntity, and formats an entity into
 * display strings. AddressResponse nests a LocationResponse: toAddressResponse rebuilds that
 * nesting through toLocationResponse, and the two toAddressEntity functions flatten it. Nulls are
 * replaced by defaults along the way, so a round trip may not return the original values.
 */
@file:JvmName("AddressEntityKt")

package com.brarozo.database.entity.address

import br.com.miretec.webservice.response.address.AddressResponse
import br.com.miretec.webservice.response.address.LocationResponse
import com.brarozo.toolkit.capitalizeWords

/**
 * A null street becomes an empty string, and a null favorite or requireCompl becomes false;
 * accountEmail and id keep their defaults.
 */
fun AddressResponse.toAddressEntity(): AddressEntity {
    return AddressEntity(
        addressId = addressId,
        locationId = location.locationId,
        street = location.street ?: "",
        district = location.district,
        city = location.city,
        state = location.state,
        zipCode = location.zipCode,
        latitude = location.lat,
        longitude = location.lon,
        streetNumber = streetNumber,
        reference = reference,
        complement = complement,
        alias = alias,
        favorite = favorite ?: false,
        requireComplement = location.requireCompl ?: false
    )
}

/**
 * Country is always the fixed literal "BR".
 */
fun AddressEntity.toLocationResponse(): LocationResponse {
    return LocationResponse(
        locationId = locationId,
        zipCode = zipCode,
        street = street,
        district = district,
        city = city,
        state = state,
        country = "BR",
        lat = latitude,
        lon = longitude,
        requireCompl = requireComplement
    )
}

fun AddressEntity.toAddressResponse(): AddressResponse {
    return AddressResponse(
        addressId = addressId,
        streetNumber = streetNumber,
        location = this.toLocationResponse(),
        complement = complement,
        reference = reference,
        alias = alias,
        favorite = favorite
    )
}

/**
 * Only location data exists here, so addressId, streetNumber, complement and the other address
 * fields stay null and favorite is false.
 */
fun LocationResponse.toAddressEntity() : AddressEntity {
    return AddressEntity(
        locationId = locationId,
        zipCode = zipCode,
        street = street ?: "",
        district = district,
        city = city,
        state = state,
        latitude = lat,
        longitude = lon,
        favorite = false,
        requireComplement = requireCompl ?: false
    )
}

fun AddressEntity.printAddressAndNumber(): String {
    val addressAndNumber = StringBuilder(street.capitalizeWords())
    // For example, streetNumber 12 gives the capitalizeWords form of street followed by ", 12".
    // With no number, only the street is returned.
    this.streetNumber?.let {
        addressAndNumber.append(", ")
        addressAndNumber.append(it)
    }

    return addressAndNumber.toString()
}

fun AddressEntity.printDistrictAndCity(): String {
    return "${district.capitalizeWords()}, ${city.capitalizeWords()}/${state.toUpperCase()}"
}

fun AddressEntity.printCityAndState(): String {
    return "${city.capitalizeWords()}/${state.toUpperCase()}"
}

fun AddressEntity.printComplementAndDistrict(): String {
    val complementAndDistrict = StringBuilder()
    // A null or empty complement is skipped, so the result never starts with a stray separator.
    // The complement itself is not capitalized.
    this.complement?.let {
        if (it.isNotEmpty()) {
            complementAndDistrict.append(it)
            complementAndDistrict.append(", ")
        }
    }
    complementAndDistrict.append(district.capitalizeWords())

    return complementAndDistrict.toString()
}

fun AddressEntity.printReference(): String {
    return reference ?: ""
}
