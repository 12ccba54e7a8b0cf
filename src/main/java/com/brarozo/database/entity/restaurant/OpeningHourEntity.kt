/*
 * Records one opening interval for a restaurant on a named day; the id defaults to zero when
 * omitted.
 */
package com.brarozo.database.entity.restaurant

import java.util.Date

data class OpeningHourEntity(
    val restaurantId: Long,
    val dayOfWeek: String,
    val openingTime: Date,
    val closingTime: Date,
    val isNext: Boolean,
    val id: Long = 0
)
