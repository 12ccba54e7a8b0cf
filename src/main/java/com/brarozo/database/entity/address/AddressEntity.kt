/*
 * Holds one saved address as an immutable, Serializable value and copies it field by field into an
 * AddressRequestResultEntity. isHome and isWork are not stored; they are computed from alias each
 * time they are read.
 */
package com.brarozo.database.entity.address

import java.io.Serializable

data class AddressEntity(
    val addressId: Long? = null,

    val locationId: Long,

    val street: String,

    val district: String,

    val city: String,

    val state: String,

    val zipCode: Long,

    val latitude: Double?,

    val longitude: Double?,

    val streetNumber: Long? = null,

    val reference: String? = null,

    val complement: String? = null,

    val alias: String? = null,

    val favorite: Boolean,

    val requireComplement: Boolean = false,

    val accurate: Boolean = true,

    val accountEmail: String? = null,

    val id: Long? = null
) : Serializable {

    /**
     * This is a case-sensitive exact match against a fixed literal. A null alias or any other
     * spelling yields false, and isHome and isWork can never both be true.
     */
    val isHome: Boolean
        get() = alias == "Casa"

    val isWork: Boolean
        get() = alias == "Trabalho"

    /**
     * Every constructor property is passed across by name, so any property added to this class
     * must also be added to this call to be carried over.
     */
    fun toAddressRequestResultEntity(): AddressRequestResultEntity {
        return AddressRequestResultEntity(
            addressId = this.addressId,
            locationId = this.locationId,
            street = this.street,
            district = this.district,
            city = this.city,
            state = this.state,
            zipCode = this.zipCode,
            latitude = this.latitude,
            longitude = this.longitude,
            streetNumber = this.streetNumber,
            reference = this.reference,
            complement = this.complement,
            alias = this.alias,
            favorite = this.favorite,
            requireComplement = this.requireComplement,
            accurate = this.accurate,
            accountEmail = this.accountEmail,
            id = this.id
        )
    }
}
