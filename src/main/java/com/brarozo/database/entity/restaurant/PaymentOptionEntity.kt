/*
 * Describes one payment option's code and description, linked to a payment type by its id.
 */
package com.brarozo.database.entity.restaurant

data class PaymentOptionEntity(
    val po_id: Long = 0,
    val po_code: String,
    val paymentTypeId: Long,
    val po_description: String
)
