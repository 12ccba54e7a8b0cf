/*
 * Implements RapiddoService by turning each call into one HTTP request (two when saving an address
 * from a place) and running it synchronously through the shared RapiddoWebService. Most methods
 * follow the same path: build a Call from the private Requests interface, run it with
 * executeSimple, check the parsed JSONResponse with hasError, then either wrap its message as an
 * error or read named keys from its data map with the JSONUtils helpers. Missing keys are mostly
 * replaced by defaults such as empty strings, false or zero, so a success result can still carry
 * blank fields. The login token and device id are read from the web service at call time.
 */
package br.com.miretec.webservice.rapiddo.service

import br.com.miretec.webservice.rapiddo.RapiddoWebService
import br.com.miretec.webservice.rapiddo.request.RapiddoAuthenticationRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoCheckoutRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoCompanySuggestionRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoEventPayload
import br.com.miretec.webservice.rapiddo.request.RapiddoEventRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoPaymentBrandRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoPaymentMethodRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoPaymentModeRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoProductAttributesRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoProductRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoUserAuthRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoWAPhoneRequest
import br.com.miretec.webservice.rapiddo.request.RapiddoWAPinCodeRequest
import br.com.miretec.webservice.rapiddo.response.RapiddoAddressResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoAuthResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCategoryResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCheckoutResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCheckoutStatusConfigResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCouponResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoDeliveryResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoDishMenuResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMealDayResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMealOrderDetailsResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMealOrderResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMenuAvailabilityResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMessageResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoOrderStatusResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoPlaceResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoProfileResponse
import br.com.miretec.webservice.response.JSONResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils.getDataKey
import br.com.miretec.webservice.toolkit.JSONUtils.getDataListKey
import br.com.miretec.webservice.toolkit.JSONUtils.getJson
import br.com.miretec.webservice.toolkit.JSONUtils.getObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The default constructor argument takes the instance from RapiddoWebService.getInstance().
 * Another instance can be passed in, and every request in this class then runs through that one.
 */
@Suppress("NestedBlockDepth", "LargeClass")
class AppRapiddoService(private val webService: RapiddoWebService = RapiddoWebService.getInstance()) : RapiddoService {

    /**
     * The Requests proxy is built once, when the service is constructed, so webService must
     * already be able to create requests at that point. Every call in this class then goes through
     * that single proxy.
     */
    private val requests = webService.createRequests(Requests::class.java)

    /**
     * Sends the caller's identity together with the saved login token and device id. On success it
     * reads the "token" string and the nested "user" object from the response data.
     */
    override fun authenticateUser(userId: String, name: String, email: String, phone: String): WebServiceResponse<RapiddoAuthResponse> {
        val loginToken = webService.savedTokens.loginToken

        val deviceId = webService.deviceId

        val authenticationRequest = RapiddoAuthenticationRequest(userId, loginToken, name, email, phone, deviceId)

        val response = webService.executeSimple(requests.authenticateUser(authenticationRequest))

        return if (hasError(response)) {
            WebServiceResponse.error(response?.message)
        } else {
            val token = "${getDataKey("token", String::class.java, response?.data)}"
            // The "user" object is parsed as RapiddoUserAuthRequest only to reach its uuid. If the
            // object or its uuid is absent, the uuid becomes an empty string.
            val userUuid = getDataKey("user", RapiddoUserAuthRequest::class.java, response?.data)?.uuid.orEmpty()
            WebServiceResponse.success(RapiddoAuthResponse(token, userUuid))
        }
    }

    /**
     * The search text goes out unchanged as the "input" query parameter. The success list comes
     * from the "places" key of the data.
     */
    override fun companiesLocationByName(input: String): WebServiceResponse<List<RapiddoPlaceResponse>> {
        val response = webService.executeSimple(requests.companiesLocationByName(input))

        return if (hasError(response)) {
            WebServiceResponse.error(response?.message)
        } else {
            WebServiceResponse.success(getDataListKey("places", RapiddoPlaceResponse::class.java, response?.data))
        }
    }

    override fun suggestCompany(
        company: String,
        street: String,
        district: String,
        number: String,
        complement: String,
        city: String,
        state: String
    ): WebServiceResponse<RapiddoMessageResponse> {
        // All seven fields are Strings, so passing them in the wrong order still compiles. Keep
        // this order matched to the constructor's parameters.
        val body = RapiddoCompanySuggestionRequest(
            company,
            street,
            district,
            number,
            complement,
            city,
            state
        )
        val response = webService.executeSimple(requests.suggestCompany(body))
        return if (hasError(response)) {
            WebServiceResponse.error(response?.message)
        } else {
            // On success, the message is read from the "smart_error_body" key of the data.
            WebServiceResponse.success(getDataKey("smart_error_body", RapiddoMessageResponse::class.java, response?.data))
        }
    }

    /**
     * Makes two calls in a fixed order: it fetches the place details, then posts them as a new
     * address. If either call fails, that call's message is returned. If the place data cannot be
     * parsed, the method returns an error carrying the first response's message, even though that
     * response passed hasError.
     */
    override fun savedAddressIdByPlace(placeId: String): WebServiceResponse<String> {
        val placeResponse = webService.executeSimple(requests.detailedAddressByPlace(placeId))
        if (hasError(placeResponse))
            return WebServiceResponse.error(placeResponse?.message)

        // The data map is serialised to JSON and then parsed as RapiddoAddressResponse. That same
        // object is sent as the createAddress body, so the place payload's field names must line
        // up with the address fields.
        val addressJson = getJson(placeResponse?.data)
        val placeAddress = getObject(addressJson, RapiddoAddressResponse::class.java)
        placeAddress?.let {
            val addressResponse = webService.executeSimple(requests.createAddress(placeAddress))
            if (hasError(addressResponse))
                return WebServiceResponse.error(addressResponse?.message)

            // The returned id is the "uuid" of the address that was just created, not the place id
            // that was passed in.
            val savedAddressUUID = "${getDataKey("uuid", String::class.java, addressResponse?.data)}"
            return WebServiceResponse.success(savedAddressUUID)
        } ?: return WebServiceResponse.error(placeResponse?.message)
    }

    override fun deliveryStatus(placeId: String): WebServiceResponse<RapiddoDeliveryResponse> {
        val response = webService.executeSimple(requests.deliveryStatus(placeId))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            // A missing "delivery" key counts as closed. A missing "delivery_instruction" becomes
            // an empty string.
            val isOpen: Boolean = getDataKey("delivery", Boolean::class.java, response?.data) ?: false
            val location: String = "${getDataKey("location", String::class.java, response?.data)}"
            val deliveryInstruction: String = getDataKey("delivery_instruction", String::class.java, response?.data) ?: ""
            val orderUntilDetails: String = "${getDataKey("order_until_details", String::class.java, response?.data)}"
            val deliveryUntilDetails: String = "${getDataKey("delivery_until_details", String::class.java, response?.data)}"
            WebServiceResponse.success(RapiddoDeliveryResponse(isOpen, location, deliveryInstruction, orderUntilDetails, deliveryUntilDetails))
        }
    }

    override fun menuAvailability(placeId: String): WebServiceResponse<RapiddoMenuAvailabilityResponse> {
        val response = webService.executeSimple(requests.menuAvailability(placeId))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            // A missing "today" becomes an empty string. The dates list comes from "dates".
            val today: String = getDataKey("today", String::class.java, response?.data) ?: ""
            val dates = getDataListKey("dates", RapiddoMealDayResponse::class.java, response?.data)
            WebServiceResponse.success(RapiddoMenuAvailabilityResponse(today, dates))
        }
    }

    /**
     * The date is passed through to the query unchanged. The value stored as the first field of
     * the result is the response's own "date" key, which is empty if that key is absent.
     */
    override fun dishes(date: String, placeId: String): WebServiceResponse<RapiddoDishMenuResponse> {
        val response = webService.executeSimple(requests.dishes(date, placeId))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            val tomorrow: String = getDataKey("date", String::class.java, response?.data) ?: ""
            val notes: String = getDataKey("notes", String::class.java, response?.data) ?: ""
            // Both timers are read as Long and become 0 when absent, so callers cannot tell a
            // missing value from an actual zero.
            val timeRemaining: Long = getDataKey("time_remaining", Long::class.java, response?.data)?.toLong() ?: 0
            val timeAlarmBelow: Long = getDataKey("time_alarm_below", Long::class.java, response?.data)?.toLong() ?: 0
            val categories = getDataListKey("categories", RapiddoCategoryResponse::class.java, response?.data)
            WebServiceResponse.success(RapiddoDishMenuResponse(tomorrow, notes, categories, timeRemaining, timeAlarmBelow))
        }
    }

    override fun subscribeToPlan(planId: String): WebServiceResponse<String> {
        val response = webService.executeSimple(requests.subscribeToPlan(planId))

        // Code 520 is not reported as an error for subscriptions
        val doNotReportCodeAsError = response?.code == "520"

        // When the code is "520", hasError is skipped, so the response counts as success even when
        // its data is null. A null response has no code, so it still takes the error branch.
        return if (!doNotReportCodeAsError && hasError(response)) {
            WebServiceResponse.error(response?.message)
        } else {
            // The success value is read from the "today" key and is an empty string when that key
            // is absent.
            val expirationDate: String = getDataKey("today", String::class.java, response?.data) ?: ""
            WebServiceResponse.success(expirationDate)
        }
    }

    override fun orderStatus(orderId: String): WebServiceResponse<RapiddoOrderStatusResponse> {
        val response = webService.executeSimple(requests.orderStatus(orderId))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            // Both flags default to false, so a response without these keys reads as an order that
            // is unfinished and unpaid.
            val finished = getDataKey("finished", Boolean::class.java, response?.data) ?: false
            val isPaymentSuccess = getDataKey("success", Boolean::class.java, response?.data) ?: false
            val statusMessageDescription: String = getDataKey("message", String::class.java, response?.data) ?: ""
            WebServiceResponse.success(RapiddoOrderStatusResponse(finished, isPaymentSuccess, statusMessageDescription))
        }
    }

    override fun orders(): WebServiceResponse<List<RapiddoMealOrderResponse>> {
        val response = webService.executeSimple(requests.orders())
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            WebServiceResponse.success(getDataListKey("orders", RapiddoMealOrderResponse::class.java, response?.data))
        }
    }

    override fun orderDetails(id: String): WebServiceResponse<RapiddoMealOrderDetailsResponse> {
        val response = webService.executeSimple(requests.orderDetails(id))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            // Unlike the other methods, "success" stays nullable here and is passed on as it is.
            val success: Boolean? = getDataKey("success", Boolean::class.java, response?.data)
            // "order" is taken raw from the data map without typed parsing. If it is absent or is
            // not a map, an empty map is used.
            val order: Map<String, Any> = response?.data?.get("order") as? Map<String, Any> ?: emptyMap()
            WebServiceResponse.success(RapiddoMealOrderDetailsResponse(success, order))
        }
    }

    override fun checkoutOptions(categoryId: String, dishSku: String, scheduledFor: String): WebServiceResponse<RapiddoCouponResponse> {
        // The request also carries industry "MEAL", because the Requests method fills in that
        // default. Only the first parsed coupon is returned.
        val response = webService.executeSimple(requests.checkoutOptions(categoryId, dishSku, scheduledFor))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            val coupons = getDataListKey("coupons", RapiddoCouponResponse::class.java, response?.data)
            // A successful response does not guarantee a non-empty "coupons" list; an empty one
            // gives no data.
            WebServiceResponse.success(coupons.firstOrNull())
        }
    }

    override fun checkout(
        addressId: String,
        scheduledFor: String,
        paymentMode: String?,
        paymentModeBrand: String,
        sku: String,
        categoryId: String,
        dishId: String,
        restaurantId: String,
        couponCode: String?
    ): WebServiceResponse<RapiddoCheckoutResponse> {

        // Builds one entry per payment source. For example, paymentMode "P", brand "B" and
        // couponCode "C" give two entries: a mode P with brand B, then a "COUPON" entry with code
        // C. If both are null, an empty list is sent.
        val paymentMethods = mutableListOf<RapiddoPaymentMethodRequest>()
        paymentMode?.let {
            // paymentModeBrand is used only inside this block, so it is ignored whenever
            // paymentMode is null.
            val paymentModeBrandRequest = RapiddoPaymentBrandRequest(paymentModeBrand)
            val paymentModeRequest = RapiddoPaymentModeRequest(it, listOf(paymentModeBrandRequest))
            val paymentMethodRequest = RapiddoPaymentMethodRequest(listOf(paymentModeRequest))
            paymentMethods.add(paymentMethodRequest)
        }

        couponCode?.let {
            // The coupon entry has no modes. It is always added after the payment mode entry,
            // never before it.
            val couponRequest = RapiddoPaymentMethodRequest(emptyList(), "COUPON", couponCode)
            paymentMethods.add(couponRequest)
        }
        val attributesRequest = RapiddoProductAttributesRequest(categoryId, dishId, restaurantId)
        // Every checkout sends exactly one product, built from the given sku and its category,
        // dish and restaurant ids.
        val products = RapiddoProductRequest(attributesRequest, sku)
        val checkoutRequest = RapiddoCheckoutRequest(addressId, scheduledFor, paymentMethods, listOf(products))
        val response = webService.executeSimple(requests.checkout(checkoutRequest))

        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            val id: String? = getDataKey("order_id", String::class.java, response?.data)
            val config: RapiddoCheckoutStatusConfigResponse? = getDataKey("status_config", RapiddoCheckoutStatusConfigResponse::class.java, response?.data)
            // A response that passes hasError still becomes an error if "order_id" or
            // "status_config" is missing. The error carries the response's message.
            if (id == null || config == null)
                WebServiceResponse.error(response?.message)
            else
                WebServiceResponse.success(RapiddoCheckoutResponse(id, config))
        }
    }

    override fun coupon(couponCode: String): WebServiceResponse<RapiddoCouponResponse> {
        val response = webService.executeSimple(requests.coupon(couponCode))
        return if (hasError(response)) {
            WebServiceResponse.error(response?.message)
        } else {
            // Text fields default to an empty string and the discount defaults to 0. By contrast,
            // "is_removable" and "display" default to true when absent.
            val name: String = getDataKey("name", String::class.java, response?.data) ?: ""
            val code: String = getDataKey("code", String::class.java, response?.data) ?: ""
            val externalId: String = getDataKey("external_id", String::class.java, response?.data) ?: ""
            val title: String = getDataKey("title", String::class.java, response?.data) ?: ""
            val subtitle: String = getDataKey("subtitle", String::class.java, response?.data) ?: ""
            val amountDiscount: Int = getDataKey("amount_discount", Int::class.java, response?.data) ?: 0
            val isRemovable = getDataKey("is_removable", Boolean::class.java, response?.data) ?: true
            val display = getDataKey("display", Boolean::class.java, response?.data) ?: true
            WebServiceResponse.success(RapiddoCouponResponse(name, code, externalId, title, subtitle, amountDiscount, isRemovable, display))
        }
    }

    override fun profile(): WebServiceResponse<RapiddoProfileResponse> {
        val response = webService.executeSimple(requests.profile())
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            // The result holds an empty phone when the profile has no "verified_phone".
            val phone: String = getDataKey("verified_phone", String::class.java, response?.data) ?: ""
            WebServiceResponse.success(RapiddoProfileResponse(phone))
        }
    }

    /**
     * The Boolean is true on every success path. A failure is reported only through the error
     * result, never as false.
     */
    override fun requestWAPinCode(token: String, phone: String): WebServiceResponse<Boolean> {
        val response = webService.executeSimple(requests.requestWAPinCode(RapiddoWAPhoneRequest(token, phone)))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else
            WebServiceResponse.success(true)
    }

    /**
     * Works the same way as requestWAPinCode: success is always true, and a wrong pin surfaces as
     * an error carrying the server's message.
     */
    override fun validateWAPinCode(token: String, pinCode: String, phone: String): WebServiceResponse<Boolean> {
        val response = webService.executeSimple(requests.validateWAPinCode(RapiddoWAPinCodeRequest(token, pinCode, phone)))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else
            WebServiceResponse.success(true)
    }

    /**
     * The success value is the response message, not data. hasError still requires a non-null data
     * map, though, so a reply without data is an error.
     */
    override fun trackAnalytics(events: List<RapiddoEventRequest>): WebServiceResponse<String> {
        val response = webService.executeSimple(requests.trackAnalytics(RapiddoEventPayload(events)))
        return if (hasError(response))
            WebServiceResponse.error(response?.message)
        else {
            WebServiceResponse.success(response?.message)
        }
    }

    /**
     * Only code "00" counts as success, and it also needs a non-null data map. For example, code
     * "00" with null data is an error, and so is a null response.
     */
    private fun hasError(jsonResponse: JSONResponse?) = jsonResponse == null || jsonResponse.data == null || jsonResponse.code != "00"

    /**
     * These are Retrofit declarations. Each returns a raw Call<ResponseBody>, which executeSimple
     * runs and turns into the JSONResponse that hasError inspects.
     */
    private interface Requests {
        @POST("accounts/login/ifood")
        fun authenticateUser(@Body request: RapiddoAuthenticationRequest): Call<ResponseBody>

        @GET("places/search")
        fun companiesLocationByName(@Query("input") input: String): Call<ResponseBody>

        @POST("places/user-input")
        fun suggestCompany(@Body request: RapiddoCompanySuggestionRequest): Call<ResponseBody>

        /**
         * detailedAddressByPlace feeds savedAddressIdByPlace. Its data is re-parsed there as the
         * body for createAddress below.
         */
        @GET("places/{placeId}")
        fun detailedAddressByPlace(@Path("placeId") placeId: String): Call<ResponseBody>

        @POST("addresses")
        fun createAddress(@Body address: RapiddoAddressResponse): Call<ResponseBody>

        /**
         * deliveryStatus sends the place as "place_id", while menuAvailability and dishes send the
         * same kind of id as "google_place_id".
         */
        @GET("meal/marmotex/delivery")
        fun deliveryStatus(@Query("place_id") placeId: String): Call<ResponseBody>

        @GET("meal/menu/availability")
        fun menuAvailability(@Query("google_place_id") placeId: String): Call<ResponseBody>

        @GET("meal/marmotex/menu-with-category")
        fun dishes(
            @Query("date") date: String,
            @Query("google_place_id") placeId: String
        ): Call<ResponseBody>

        /**
         * The plan id travels only in the path, and no body is sent with this POST.
         */
        @POST("plans/{planId}/subscribe")
        fun subscribeToPlan(@Path("planId") planId: String): Call<ResponseBody>

        @GET("orders/{orderId}/status")
        fun orderStatus(@Path("orderId") orderId: String): Call<ResponseBody>

        @GET("orders")
        fun orders(): Call<ResponseBody>

        @GET("orders/{order_id}")
        fun orderDetails(@Path("order_id") id: String): Call<ResponseBody>

        /**
         * The default argument sends industry "MEAL", and the callers in this class never override
         * it.
         */
        @GET("checkouts/options")
        fun checkoutOptions(
            @Query("category_id") categoryId: String,
            @Query("sku") sku: String,
            @Query("scheduled_for") scheduledFor: String,
            @Query("industry") industry: String = "MEAL"
        ): Call<ResponseBody>

        @POST("checkouts")
        fun checkout(@Body request: RapiddoCheckoutRequest): Call<ResponseBody>

        /**
         * The coupon code goes into the path, and the same "MEAL" industry default is appended as
         * a query.
         */
        @GET("coupons/{couponCode}")
        fun coupon(
            @Path("couponCode") couponCode: String,
            @Query("industry") industry: String = "MEAL"
        ): Call<ResponseBody>

        @GET("profiles")
        fun profile(): Call<ResponseBody>

        /**
         * The same path serves both steps of phone signup: POST asks for a pin and PUT checks it.
         */
        @POST("signup/whatsapp")
        fun requestWAPinCode(@Body request: RapiddoWAPhoneRequest): Call<ResponseBody>

        @PUT("signup/whatsapp")
        fun validateWAPinCode(@Body request: RapiddoWAPinCodeRequest): Call<ResponseBody>

        /**
         * The annotation holds an absolute URL. Retrofit uses it in place of the base URL, so
         * analytics events go to a different host from every other call here.
         */
        @POST("https://analytics.partner-sdk.example/v1/app/analytics/events")
        fun trackAnalytics(@Body payload: RapiddoEventPayload): Call<ResponseBody>
    }
}
