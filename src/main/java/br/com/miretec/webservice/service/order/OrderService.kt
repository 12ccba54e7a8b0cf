/*
 * Declares the order operations the app uses, from payment options and delivery fee through
 * checkout, order history, status, call forms and surveys. Results come back in WebServiceResponse
 * wrappers, except sendCallFormAnswer, which returns nothing, and purchase, whose wrapper can also
 * hold a card confirmation.
 */
package br.com.miretec.webservice.service.order

import br.com.miretec.webservice.response.order.CallFormResponse
import br.com.miretec.webservice.response.order.OrderResponse
import br.com.miretec.webservice.response.order.OrderStatusResponse
import br.com.miretec.webservice.response.payment.CardConfirmation
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.survey.RemoteSurvey
import br.com.miretec.webservice.response.survey.RemoteSurveyResponse
import br.com.miretec.webservice.response.web.PurchaseServiceResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import com.fasterxml.jackson.annotation.JsonProperty

interface OrderService {

    fun availablePayments(order: OrderResponse): WebServiceResponse<List<PaymentTypeResponse>>

    fun updateDeliveryFee(order: OrderResponse): WebServiceResponse<OrderResponse>

    fun validateVoucher(order: OrderResponse): WebServiceResponse<OrderResponse>

    /**
     * The first type argument is the checked-out order on success; the second is the card
     * confirmation the implementation returns with a failed purchase.
     */
    fun purchase(order: OrderResponse): PurchaseServiceResponse<OrderResponse, CardConfirmation>

    fun orderList(filter: Filter, email: String): WebServiceResponse<List<OrderResponse>>

    fun favoritesOrders(filter: Filter, email: String): WebServiceResponse<List<OrderResponse>>

    fun orderStatus(orderNumber: Long, email: String): WebServiceResponse<OrderResponse>

    fun getCallForm(): WebServiceResponse<CallFormResponse>

    fun sendCallFormAnswer(orderNumber: Long, callFormResponse: CallFormResponse)

    fun getSurveyToAnswer(orderNumber: Long): WebServiceResponse<RemoteSurvey>

    fun getSurveyResponse(orderNumber: Long): WebServiceResponse<RemoteSurvey>

    /**
     * Returns the survey average sent back by the server, which can be null even on success.
     */
    fun submitSurveyResponse(survey: RemoteSurveyResponse, orderNumber: Long): WebServiceResponse<Double>

    /**
     * Filter serialized to JSON for the list endpoints; the Jackson annotation writes lastDays
     * under the name daysQty, and the optional fields default to null.
     */
    data class Filter(
        @JsonProperty("daysQty")
        val lastDays: Int,
        @JsonProperty("evaluated")
        val evaluated: Boolean? = null,
        val requiredStatus: List<OrderStatusResponse>? = null,
        val forbiddenStatus: List<OrderStatusResponse>? = null,
        val orderNumber: Long? = null
    )

}
