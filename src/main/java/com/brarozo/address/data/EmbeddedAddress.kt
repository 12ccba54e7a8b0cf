/*
 * Holds an address's id, street number and complement alongside its location.
 */
package com.brarozo.address.data

data class EmbeddedAddress(val addressId: Long?,
                           val streetNumber: Long?,
                           val location: EmbeddedLocation,
                           val complement: String?)
