/*
 * Declares the operations of the Rapiddo integration: user authentication, PIN code checks, place
 * and menu lookups, coupons, checkout, orders, subscription and analytics. Every method returns
 * its payload wrapped in WebServiceResponse. Implementations supply the behavior behind each call.
 */
package br.com.miretec.webservice.rapiddo.service

import br.com.miretec.webservice.rapiddo.request.RapiddoEventRequest
import br.com.miretec.webservice.rapiddo.response.RapiddoAuthResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCheckoutResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoCouponResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoDeliveryResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoDishMenuResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMealOrderDetailsResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMealOrderResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMenuAvailabilityResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoMessageResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoOrderStatusResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoPlaceResponse
import br.com.miretec.webservice.rapiddo.response.RapiddoProfileResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface RapiddoService {

    fun authenticateUser(userId: String, name: String, email: String, phone: String): WebServiceResponse<RapiddoAuthResponse>

    /**
     * The interface keeps no state, so the token and phone go in as arguments on every call, here
     * and in validateWAPinCode.
     */
    fun requestWAPinCode(token: String, phone: String): WebServiceResponse<Boolean>

    fun validateWAPinCode(token: String, pinCode: String, phone: String): WebServiceResponse<Boolean>

    fun menuAvailability(placeId: String): WebServiceResponse<RapiddoMenuAvailabilityResponse>

    fun coupon(couponCode: String): WebServiceResponse<RapiddoCouponResponse>

    /**
     * Gives back a single address id as a String for the given place.
     */
    fun savedAddressIdByPlace(placeId: String): WebServiceResponse<String>

    /**
     * Date and place are both plain Strings; the interface enforces no format on either.
     */
    fun dishes(date: String, placeId: String): WebServiceResponse<RapiddoDishMenuResponse>

    /**
     * Returns a list, so one input text can match several places or none.
     */
    fun companiesLocationByName(input: String): WebServiceResponse<List<RapiddoPlaceResponse>>

    fun suggestCompany(company: String, street: String, district: String, number: String,
                       complement: String, city: String, state: String): WebServiceResponse<RapiddoMessageResponse>

    /**
     * Returns the same RapiddoCouponResponse type that coupon returns, not a checkout-specific
     * type.
     */
    fun checkoutOptions(categoryId: String, dishSku: String, scheduledFor: String): WebServiceResponse<RapiddoCouponResponse>

    /**
     * Only paymentMode and couponCode are nullable; every other argument must be given as a
     * non-null String.
     */
    fun checkout(addressId: String, scheduledFor: String, paymentMode: String?, paymentModeBrand: String, sku: String,
                 categoryId: String,
                 dishId: String, restaurantId: String, couponCode: String?): WebServiceResponse<RapiddoCheckoutResponse>

    fun orderDetails(id: String): WebServiceResponse<RapiddoMealOrderDetailsResponse>

    /**
     * Takes no id, unlike the other lookups; which profile comes back is left to the
     * implementation.
     */
    fun profile(): WebServiceResponse<RapiddoProfileResponse>

    fun subscribeToPlan(planId: String): WebServiceResponse<String>

    fun orderStatus(orderId: String): WebServiceResponse<RapiddoOrderStatusResponse>

    fun deliveryStatus(placeId: String): WebServiceResponse<RapiddoDeliveryResponse>

    /**
     * Sends a whole batch of events in one call and gets a String payload back.
     */
    fun trackAnalytics(events: List<RapiddoEventRequest>): WebServiceResponse<String>

    fun orders(): WebServiceResponse<List<RapiddoMealOrderResponse>>
}
