@file:JvmName("SessionFavoriteKt")

package com.brarozo.database.entity.restaurant

import java.math.BigDecimal

/**
 * Fields a favorite lacks are null, false or empty, so the result is open, has a zero minimum
 * price and no tags.
 */
fun RestaurantFavorite.toRestaurantEntity() = RestaurantEntity(
    id = id,
    uuid = uuid,
    name = name,
    companyGroup = null,
    logoUrl = logoUrl,
    headerUrl = headerUrl,
    description = description,
    acceptOnlinePayment = null,
    address = null,
    phoneIf = null,
    deliveryTime = deliveryTime,
    localization = localization,
    avgPrice = avgPrice,
    evaluationAverage = evaluationAverage,
    distance = null,
    supportsOrderTracking = null,
    isNew = isNew,
    deliveryFee = null,
    isClosed = false,
    mainFoodType = null,
    config = mapOf(),
    minimumPrice = BigDecimal(0),
    supportsOwnDelivery = false,
    tags = listOf()
)
