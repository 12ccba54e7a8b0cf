/*
 * Holds a location's postal fields and coordinates; the mapper fills a missing street or country
 * with an empty string, while district and coordinates may stay null.
 */
package com.brarozo.address.data

data class EmbeddedLocation(val locationId: Long,
                            val zipCode: Long,
                            val street: String?,
                            val district: String?,
                            val city: String,
                            val state: String,
                            val country: String,
                            val lat: Double?,
                            val lon: Double?)
