package com.brarozo.database.entity.restaurant

import br.com.miretec.webservice.response.payment.PaymentOptionResponse
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.restaurant.MainFoodTypeResponse
import br.com.miretec.webservice.response.restaurant.OpeningHourResponse
import br.com.miretec.webservice.response.restaurant.RestaurantResponse

import com.brarozo.address.data.toEmbeddedAddress
import com.brarozo.database.model.RestaurantModel
import com.brarozo.toolkit.minutesBetween

import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The logo field is filled from the type code, not from a URL in the response.
 */
fun MainFoodTypeResponse.toMainFoodType() =
    MainFoodType(
        id = code,
        description = description,
        logoMdUrl = code,
    )

/**
 * Merges a fresh response over a previously stored entity: each nullable field falls back to the
 * saved value when the response omits it, so a partial response never erases cached data. Flags,
 * locale, time zone, config, minimum price and tags then fall back to fixed defaults, so these are
 * never null even without a saved entity.
 */
fun RestaurantResponse.toRestaurantEntity(savedRestaurantEntity: RestaurantEntity? = null) =
    RestaurantEntity(
        id = id,
        uuid = uuid,
        name = name,
        companyGroup = companyGroup ?: savedRestaurantEntity?.companyGroup,
        logoUrl = logoUrl ?: savedRestaurantEntity?.logoUrl,
        headerUrl = headerUrl ?: savedRestaurantEntity?.headerUrl,
        description = description?.trim() ?: savedRestaurantEntity?.description,
        acceptOnlinePayment = acceptOnlinePayment ?: savedRestaurantEntity?.acceptOnlinePayment,
        phoneIf = phoneIf ?: savedRestaurantEntity?.phoneIf,
        address = address?.toEmbeddedAddress() ?: savedRestaurantEntity?.address,
        deliveryTime = deliveryTime ?: savedRestaurantEntity?.deliveryTime,
        distance = distance ?: savedRestaurantEntity?.distance,
        avgPrice = avgPrice ?: savedRestaurantEntity?.avgPrice,
        evaluationAverage = evaluationAverage?.toFloat() ?: savedRestaurantEntity?.evaluationAverage,
        supportsOrderTracking = supportsOrderTracking ?: savedRestaurantEntity?.supportsOrderTracking,
        deliveryFee = deliveryFee ?: savedRestaurantEntity?.deliveryFee,
        isNew = isRecent ?: savedRestaurantEntity?.isNew ?: false,
        isClosed = isClosed ?: savedRestaurantEntity?.isClosed ?: false,
        localization = Localization(
            locale = locale ?: savedRestaurantEntity?.localization?.locale ?: Locale.getDefault(),
            timeZone = timeZone ?: savedRestaurantEntity?.localization?.timeZone ?: TimeZone.getDefault(),
        ),
        mainFoodType = mainFoodType?.toMainFoodType() ?: savedRestaurantEntity?.mainFoodType,
        config = config ?: savedRestaurantEntity?.config ?: mapOf(),
        minimumPrice = minimumPrice ?: savedRestaurantEntity?.minimumPrice ?: BigDecimal.ZERO,
        supportsOwnDelivery = supportsOwnDelivery ?: savedRestaurantEntity?.supportsOwnDelivery ?: false,
        tags = tags?.toList() ?: savedRestaurantEntity?.tags.orEmpty(),
    )

/**
 * Carries only identity, company group and locale; legacyIdentifier repeats id.
 */
fun RestaurantEntity.toRestaurantResponse() =
    RestaurantResponse(
        id = id,
        legacyIdentifier = id,
        uuid = uuid,
        companyGroup = companyGroup,
        locale = localization.locale,
    )

fun RestaurantEntity.toSessionFavorite(email: String) =
    RestaurantFavorite(
        id = id,
        uuid = uuid,
        name = name,
        evaluationAverage = evaluationAverage,
        restaurantTypeDescription = mainFoodType?.description.orEmpty(),
        avgPrice = avgPrice,
        description = description,
        deliveryTime = deliveryTime,
        logoUrl = logoUrl,
        headerUrl = headerUrl,
        isNew = isNew,
        localization = localization,
        email = email
    )

fun RestaurantModel.getNextOpeningHour(): OpeningHourEntity? = openingHours.firstOrNull { it.isNext }

/**
 * True when a today's closing time is between 0 and 15 minutes from now, measured by
 * minutesBetween against the current clock.
 */
fun RestaurantModel.isClosingSoon(): Boolean =
    openingHours.filter { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true }
        .any { minutesBetween(it.closingTime, Date()) in 0..15 }

/**
 * Needs both a today entry and the isNext flag; an unparsable dayOfWeek counts as not today.
 */
fun RestaurantModel.isOpeningSoon(): Boolean =
    openingHours.any { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true && it.isNext }

/**
 * Picks today's closing time nearest in the future; entries already past, or exactly now, are
 * dropped, and null is returned when none remain.
 */
fun RestaurantModel.getNextClosingHour() =
    openingHours
        .filter { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true && minutesBetween(it.closingTime, Date()) > 0 }
        .minByOrNull { minutesBetween(it.closingTime, Date()) }

fun OpeningHourResponse.toOpeningHourEntity(restaurantId: Long, isNext: Boolean) =
    OpeningHourEntity(
        restaurantId = restaurantId,
        dayOfWeek = dayOfWeek,
        openingTime = openingTime,
        closingTime = closingTime,
        isNext = isNext
    )

/**
 * The description is trimmed, so a blank-padded value is stored without surrounding whitespace.
 */
fun PaymentTypeResponse.toPaymentTypeEntity(restaurantId: Long) = PaymentTypeEntity(
    restaurantId = restaurantId,
    type = code,
    description = description.trim()
)

fun PaymentOptionResponse.toPaymentOptionEntity(paymentTypeEntityId: Long) = PaymentOptionEntity(
    type = code,
    paymentTypeEntityId = paymentTypeEntityId,
    description = description.trim()
)
