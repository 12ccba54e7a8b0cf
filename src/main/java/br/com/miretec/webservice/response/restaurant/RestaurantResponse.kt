/*
 * Carries one restaurant's details, such as identity, contact, address, delivery, opening hours,
 * payment types, food types, configuration and tags, as an immutable-by-default Kotlin value for
 * JSON mapping with Jackson. The JsonProperty annotations set the JSON key names for the isRecent,
 * isClosed, timeZone and minimumPrice properties to "recent", "closed", "timezone" and
 * "minimunOrder".
 */
package br.com.miretec.webservice.response.restaurant

import br.com.miretec.webservice.response.address.AddressResponse
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Locale
import java.util.TimeZone

/**
 * Only id and restaurantId must be supplied; uuid and name default to empty strings and the rest
 * to null. Because restaurantId is a var and data-class equality and hashCode cover it, changing
 * it after storing an instance in a hash-based set or map breaks later lookups.
 */
data class RestaurantResponse(

        val id: Long,

        var restaurantId: Long,

        val uuid: String = "",

        val name: String = "",

        val companyGroup: String? = null,

        val logoUrl: String? = null,

        val headerUrl: String? = null,

        val description: String? = null,

        val acceptOnlinePayment: Boolean? = null,

        val phoneIf: String? = null,

        val address: AddressResponse? = null,

        val deliveryTime: Int? = null,

        val distance: Double? = null,

        val avgPrice: Int? = null,

        val evaluationAverage: Double? = null,

        val supportsOrderTracking: Boolean? = null,

        val deliveryFee: Double? = null,

        @JsonProperty("recent")
        val isRecent: Boolean? = null,

        @JsonProperty("closed")
        val isClosed: Boolean? = null,

        val locale: Locale? = null,

        @JsonProperty("timezone")
        val timeZone: TimeZone? = null,

        val openingHours: List<OpeningHourResponse>? = null,

        val nextOpeningHour: OpeningHourResponse? = null,

        val paymentTypes: List<PaymentTypeResponse>? = null,

        val mainFoodType: MainFoodTypeResponse? = null,

        val foodTypes: List<FoodTypes>? = null,

        val config: Map<String, String>? = null,

        @JsonProperty("minimunOrder")
        val minimumPrice: BigDecimal? = null,

        val supportsOwnDelivery: Boolean? = null,

        val tags: List<String>? = null

)
