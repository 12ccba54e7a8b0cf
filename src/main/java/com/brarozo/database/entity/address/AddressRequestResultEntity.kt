/*
 * Carries an address result plus its account email and id, and copies it into an AddressEntity.
 */
package com.brarozo.database.entity.address

data class AddressRequestResultEntity(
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
) {

    /**
     * Arguments go by position in declaration order, so AddressEntity's parameter order must
     * match; swapping same-typed fields such as street and district, or latitude and longitude,
     * would still compile but mismatch the values.
     */
    fun toAddressEntity() = AddressEntity(
            addressId,
            locationId,
            street,
            district,
            city,
            state,
            zipCode,
            latitude,
            longitude,
            streetNumber,
            reference,
            complement,
            alias,
            favorite,
            requireComplement,
            accurate,
            accountEmail,
            id
    )


}
