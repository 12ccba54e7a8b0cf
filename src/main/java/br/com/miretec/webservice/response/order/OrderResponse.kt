/*
 * Holds one order's data as an immutable data class mapped to JSON with Jackson. Only number and
 * restaurantOrder are non-null; every other field may be null.
 */
package br.com.miretec.webservice.response.order

import br.com.miretec.webservice.response.account.AccountResponse
import br.com.miretec.webservice.response.address.AddressResponse
import br.com.miretec.webservice.response.payment.PaymentOrderResponse
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluation
import br.com.miretec.webservice.response.restaurant.RestaurantOrderResponse

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal
import java.util.Date

/**
 * Four properties use JSON names that differ from their Kotlin names: voucher is campaignCode,
 * voucherMessage is campaignMessage, document is CPF, and userId is a dotted device_fingerprint
 * key. address, date, customer, payment, deliveryFee and expectedDeliveryTime have no default, so
 * every constructor call must pass them, even if only as null.
 */
data class OrderResponse(

    val number: Long,

    val restaurantOrder: List<RestaurantOrderResponse>,

    val address: AddressResponse?,

    val date: Date?,

    val customer: AccountResponse?,

    val payment: List<PaymentOrderResponse>?,

    val evaluation: RemoteRestaurantEvaluation? = null,

    val deliveryFee: BigDecimal?,

    val browser: String? = null,

    val platform: String? = null,

    val source: String? = null,

    val version: String? = null,

    val expectedDeliveryTime: BigDecimal?,

    @JsonProperty("campaignCode")
    val voucher: String? = null,

    @JsonProperty("campaignMessage")
    val voucherMessage: String? = null,

    val credit: BigDecimal? = null,

    val totalOrder: BigDecimal? = null,

    @JsonProperty("CPF")
    val document: String? = null,

    @JsonProperty("ifood.gateway.device_fingerprint")
    val userId: String? = null,

    val deviceType: String? = null,

    val deviceUserAgent: String? = null,

    val deviceVersion: String? = null,

    val apptimizeUserId: String? = null
)
