package com.brarozo.database.entity.restaurant

import com.brarozo.address.data.EmbeddedAddress
import java.math.BigDecimal

data class RestaurantEntity(
    var id: Long,
    val uuid: String,
    val name: String,
    val companyGroup: String?,
    val logoUrl: String?,
    val headerUrl: String?,
    val description: String?,
    val acceptOnlinePayment: Boolean?,
    val phoneIf: String?,
    val address: EmbeddedAddress?,
    val deliveryTime: Int?,
    val distance: Double?,
    val avgPrice: Int?,
    val evaluationAverage: Float?,
    val supportsOrderTracking: Boolean?,
    val deliveryFee: Double?,
    val isNew: Boolean,
    val isClosed: Boolean,
    val localization: Localization,
    val mainFoodType: MainFoodType?,
    val config: Map<String, String>,
    val minimumPrice: BigDecimal,
    val supportsOwnDelivery: Boolean,
    val tags: List<String>,
    val slug: String? = null
) {
    fun hasEvaluations(): Boolean = (evaluationAverage ?: 0f) > 0f

    /**
     * A null deliveryTime renders as "0-15"; a value of 30 gives "30-45".
     */
    val deliveryTimeWithRange: String
        get() = "${deliveryTime ?: 0}-${(deliveryTime ?: 0) + 15}"

    val priceRating: Int?
        get() = avgPrice?.let {
            val price = it.toDouble()
            // Bands are inclusive upper bounds: 30 gives 1, 31 gives 2, 81 gives 5.
            when {
                price <= 30 -> 1
                price <= 40 -> 2
                price <= 60 -> 3
                price <= 80 -> 4
                else -> 5
            }
        }

    /**
     * A missing or unparsable NO_DELIVERY_FEE entry means a fee applies; only the string "true",
     * in any case, turns it off.
     */
    fun hasDeliveryFee(): Boolean = config["NO_DELIVERY_FEE"]?.toBoolean()?.not() ?: true

    /**
     * Only the exact uppercase "S" counts; a missing key means not required.
     */
    fun isDocumentRequired(): Boolean = config["CPF_OBRIGATORIO"] == "S"
}
