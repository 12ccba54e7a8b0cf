/*
 * Favorite restaurant data that derives values for evaluations, price rating and delivery time
 * range.
 */
package com.brarozo.database.entity.restaurant

data class RestaurantFavorite(
    val id: RestaurantId,
    val uuid: String,
    val name: String,
    val evaluationAverage: Float?,
    val foodTypeName: String,
    val avgPrice: Int?,
    val description: String?,
    val deliveryTime: Int?,
    val logoUrl: String?,
    val headerUrl: String?,
    val isNew: Boolean,
    val localization: Localization,
    val email: String
) : SessionFavorite {

    /**
     * True only for a non-null average above zero, so an average of zero counts as having no
     * evaluations.
     */
    fun hasEvaluations() = evaluationAverage != null && evaluationAverage > .0

    fun getPriceRating() = avgPrice ?.let {
        // Bands the average price, so 35 gives 2 and 61 gives 4; a null price yields null.
        when {
            it <= 30 -> 1
            it <= 40 -> 2
            it <= 60 -> 3
            it <= 80 -> 4
            else -> 5
        }
    }

    val deliveryTimeWithRange: String
        get() {
            // A missing delivery time becomes 0 and gives "0-15"; 30 gives "30-45".
            val time = deliveryTime ?: 0
            return "$time-${time + 15}"
        }
}
