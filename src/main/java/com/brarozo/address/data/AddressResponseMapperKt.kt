/*
 * Converts a web-service address response into an EmbeddedAddress, putting an empty string in
 * place of a missing street or country.
 */
package com.brarozo.address.data

import br.com.miretec.webservice.response.address.AddressResponse

@JvmName("toEmbeddedAddress")
fun AddressResponse.toEmbeddedAddress() : EmbeddedAddress {
	return EmbeddedAddress(
			addressId, streetNumber,
			location = location.run {
					EmbeddedLocation(
							locationId, zipCode, street ?: "", district,
							city, state, country ?: "", lat, lon
					)
			},
			complement
	)
}
