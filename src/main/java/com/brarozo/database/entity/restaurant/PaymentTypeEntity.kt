/*
 * Holds one restaurant's payment type and classifies it by comparing its code with fixed code
 * literals.
 */
package com.brarozo.database.entity.restaurant

data class PaymentTypeEntity(
    val pt_id: Long = 0,
    val restaurantId: Long,
    val pt_code: String,
    val pt_description: String
) {
    fun isOnline(): Boolean = pt_code == "A" || pt_code == "1"

    fun isOfflineCard(): Boolean = pt_code == "5"

    fun isGroupType(): Boolean = pt_code != "2" && pt_code != "3"
}
