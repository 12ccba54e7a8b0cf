/*
 * Models a restaurant and converts it to and from web-service responses. RestaurantEntity derives
 * display values from its own fields and its config map, such as the delivery window, the price
 * tier and the fee and document flags. toRestaurantEntity lays a fresh response over a previously
 * saved entity field by field, so a partial response keeps values that were already known. The
 * other extensions build favorite, opening-hour, payment-type and payment-option entities. They
 * also query a RestaurantModel's opening hours against the current day and time.
 */
package com.brarozo.database.entity.restaurant

import br.com.miretec.webservice.response.payment.PaymentOptionResponse
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.restaurant.MainFoodTypeResponse
import br.com.miretec.webservice.response.restaurant.OpeningHourResponse
import br.com.miretec.webservice.response.restaurant.RestaurantResponse

import com.brarozo.address.data.EmbeddedAddress
import com.brarozo.address.data.toEmbeddedAddress
import com.brarozo.database.model.RestaurantModel
import com.brarozo.toolkit.minutesBetween

import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone

typealias RestaurantId = Long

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
    /**
     * A null average counts as 0, so a restaurant with no average reports no evaluations.
     */
    fun hasEvaluations(): Boolean = (evaluationAverage ?: 0f) > 0f

    /**
     * Builds a window that starts at deliveryTime and runs 15 minutes longer: 30 gives "30-45",
     * and null gives "0-15".
     */
    val deliveryTimeWithRange: String
        get() = "${deliveryTime ?: 0}-${(deliveryTime ?: 0) + 15}"

    /**
     * Maps avgPrice to a tier from 1 to 5 using inclusive upper bounds; for example, 45 is above
     * 40 and at most 60, so it gives 3, and a null avgPrice gives null.
     */
    val priceRating: Int?
        get() = avgPrice?.let {
            val price = it.toDouble()
            when {
                price <= 30 -> 1
                price <= 40 -> 2
                price <= 60 -> 3
                price <= 80 -> 4
                else -> 5
            }
        }

    /**
     * A missing key means a fee applies, and so does any value other than "true" in any letter
     * case, because other values parse as false.
     */
    fun hasDeliveryFee(): Boolean = config["NO_DELIVERY_FEE"]?.toBoolean()?.not() ?: true

    /**
     * Only the exact value "S" counts; a missing key or any other text returns false.
     */
    fun isDocumentRequired(): Boolean = config["CPF_OBRIGATORIO"] == "S"
}

fun MainFoodTypeResponse.toMainFoodType() =
    MainFoodType(
        code = code,
        description = description,
        name = name,
    )

/**
 * Each nullable field takes the response value and falls back to savedRestaurantEntity. Non-null
 * fields then fall back to fixed defaults: false, the JVM default locale and time zone, an empty
 * map, zero or an empty list. id, uuid and name always come from the response. The description is
 * trimmed first, so a blank one becomes "" and does not fall back.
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
 * Carries only identity, company group and locale; restaurantId repeats id.
 */
fun RestaurantEntity.toRestaurantResponse() =
    RestaurantResponse(
        id = id,
        restaurantId = id,
        uuid = uuid,
        companyGroup = companyGroup,
        locale = localization.locale,
    )

/**
 * The food type name becomes an empty string when mainFoodType or its description is null.
 */
fun RestaurantEntity.toSessionFavorite(email: String) =
    RestaurantFavorite(
        id = id,
        uuid = uuid,
        name = name,
        evaluationAverage = evaluationAverage,
        foodTypeName = mainFoodType?.description.orEmpty(),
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
 * Keeps only entries whose dayOfWeek parses and reports today; a day that does not parse yields
 * null and is dropped. The result is true when any of those closing times is 0 to 15 minutes from
 * now as measured by minutesBetween.
 */
fun RestaurantModel.isClosingSoon(): Boolean =
    openingHours.filter { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true }
        .any { it.closingTime.minutesBetween(Date()) in 0..15 }

/**
 * Unlike getNextOpeningHour, this also requires the entry flagged as next to fall on today.
 */
fun RestaurantModel.isOpeningSoon(): Boolean =
    openingHours.any { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true && it.isNext }

/**
 * Among today's entries with a positive minutesBetween from now, picks the one with the smallest
 * value, or null if there are none.
 */
fun RestaurantModel.getNextClosingHour() =
    openingHours
        .filter { OpeningHoursDayOfWeek.fromString(it.dayOfWeek)?.isToday() == true && it.closingTime.minutesBetween(Date()) > 0 }
        .minByOrNull { it.closingTime.minutesBetween(Date()) }

/**
 * isNext comes from the caller, not from the response.
 */
fun OpeningHourResponse.toOpeningHourEntity(restaurantId: Long, isNext: Boolean) =
    OpeningHourEntity(
        restaurantId = restaurantId,
        dayOfWeek = dayOfWeek,
        openingTime = openingTime,
        closingTime = closingTime,
        isNext = isNext
    )

/**
 * pt_id keeps its default of 0, and the description is trimmed.
 */
fun PaymentTypeResponse.toPaymentTypeEntity(restaurantId: Long) = PaymentTypeEntity(
    restaurantId = restaurantId,
    pt_code = code,
    pt_description = description.trim()
)

fun PaymentOptionResponse.toPaymentOptionEntity(paymentTypeEntityId: Long) = PaymentOptionEntity(
    po_code = code,
    paymentTypeId = paymentTypeEntityId,
    po_description = description.trim()
)
