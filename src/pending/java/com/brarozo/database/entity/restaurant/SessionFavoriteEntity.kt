@file:JvmName("SessionFavoriteKt")

package com.brarozo.database.entity.restaurant

import java.math.BigDecimal

/**
 * Fields a favorite lacks are null, false or empty, so the result is not configured, not scheduled
 * and has a zero minimum amount and no meals.
 */
fun RestaurantFavorite.toRestaurantEntity() = RestaurantEntity(
    id = id,
    uuid = uuid,
    name = name,
    customers = null,
    logoUrl = logoUrl,
    headerUrl = headerUrl,
    description = description,
    url = null,
    address = null,
    contact = null,
    avgDeliveryTime = deliveryTime,
    localization = localization,
    averagePrice = avgPrice,
    evaluationAverage = evaluationAverage,
    isConfigured = false,
    configurationFileUrl = null,
    isNew = isNew,
    isScheduled = false,
    deliveryMethods = null,
    availability = null,
    scheduleAvailabilities = mapOf(),
    minimumAmount = BigDecimal(0),
    hasSubscriptionPackages = false,
    meals = listOf()
)
