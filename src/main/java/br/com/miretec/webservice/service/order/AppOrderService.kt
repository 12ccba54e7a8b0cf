/*
 * Implements OrderService by turning each operation into a Requests call, running it through the
 * shared WebService and unwrapping the reply. Order, filter and form objects are serialized with
 * JSONUtils and sent as form fields or query values. A reply is accepted only when its data is
 * present and its code is "00", and then one named key is parsed out of the data. Any other
 * outcome becomes an error that carries the server message, or null when there is no reply or the
 * key is absent. purchase also stamps device details on the order and times the call.
 */
package br.com.miretec.webservice.service.order

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.order.CallFormResponse
import br.com.miretec.webservice.response.order.OrderResponse
import br.com.miretec.webservice.response.payment.CardConfirmation
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.survey.RemoteSurvey
import br.com.miretec.webservice.response.survey.RemoteSurveyResponse
import br.com.miretec.webservice.response.web.PurchaseServiceResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import com.apptimize.Apptimize
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Call

/**
 * A different WebService can be passed in, and by default the shared instance from getInstance is
 * used; requests is built from this same object.
 */
class AppOrderService(
    private val webService: WebService = WebService.getInstance()
) : OrderService {

    /**
     * The endpoint proxy is created once from the Requests interface at construction and reused by
     * every method; it reads the webService property, so it must follow the constructor parameter.
     */
    private val requests = webService.createRequests(Requests::class.java)

    override fun availablePayments(order: OrderResponse): WebServiceResponse<List<PaymentTypeResponse>> {
        val orderJson = JSONUtils.getJson(order)
        val response = webService.execute(requests.availablePayments(orderJson))
        // A reply counts as success only with non-null data and code "00"; a null reply from
        // execute falls through to the error below with a null message.
        if (response?.data != null && response.code == "00") {
            // The list under paymentOptions is returned as it is, so an empty list is still a
            // success.
            val paymentList = JSONUtils.getDataListKey(
                "paymentOptions",
                PaymentTypeResponse::class.java,
                response.data)

            return WebServiceResponse.success(paymentList)
        }

        return WebServiceResponse.error(response?.message)
    }

    override fun updateDeliveryFee(order: OrderResponse): WebServiceResponse<OrderResponse> {
        val orderJson = JSONUtils.getJson(order)
        val response = webService.execute(requests.updateDeliveryFee(orderJson))
        if (response?.data != null && response.code == "00") {

            val orderShort = JSONUtils.getDataKey(
                "orderDeliveryFee",
                OrderResponse::class.java,
                response.data)

            // Success data without an orderDeliveryFee entry yields an error with no message
            // rather than a null item.
            return if (orderShort != null) {
                WebServiceResponse.success(orderShort)
            } else {
                WebServiceResponse.error(null)
            }
        }


        return WebServiceResponse.error(response?.message)
    }

    override fun validateVoucher(order: OrderResponse): WebServiceResponse<OrderResponse> {
        val orderJson = JSONUtils.getJson(order)
        val response = webService.execute(requests.updateDeliveryFee(orderJson))
        // Unlike updateDeliveryFee, a non-blank message also fails the check, so a "00" reply that
        // carries a message is returned as an error with that message.
        if (response?.data != null
                && response.code == "00"
                && response.message.isNullOrBlank()) {

            val orderShort = JSONUtils.getDataKey(
                "orderDeliveryFee",
                OrderResponse::class.java,
                response.data)

            return if (orderShort != null) {
                WebServiceResponse.success(orderShort)
            } else {
                WebServiceResponse.error(null)
            }
        }

        return WebServiceResponse.error(response?.message)
    }

    override fun purchase(order: OrderResponse): PurchaseServiceResponse<OrderResponse, CardConfirmation> {

        // The order is copied, not changed, with device fields filled from the configured app
        // info; for example platform "Android" and app name "Shop" give the user agent "Android
        // Shop".
        val appInfo = WebService.webServiceConfig.appInfoProvider()
        val orderJson = JSONUtils.getJson(order.copy(
                deviceType = appInfo.platform(),
                deviceUserAgent = appInfo.platform() + " " + appInfo.appName(),
                deviceVersion = appInfo.appVersion(),
                apptimizeUserId = Apptimize.getUserId()))

        val call = requests.purchase(orderJson)

        // Wall-clock time around execute only, converted to seconds: a 2350 ms call gives 2.35.
        val initOrderCall = System.currentTimeMillis()
        val response = webService.execute(call)
        val time = (System.currentTimeMillis() - initOrderCall) / 1000.0

        if (response?.data != null && response.code == "00") {
            val orderCheckout = JSONUtils.getDataKey("orderCheckout", OrderResponse::class.java, response.data)
            return if (orderCheckout != null) {
                // The code is "00" here, so statusCode is 0.
                PurchaseServiceResponse.success(
                        item = orderCheckout,
                        statusCode = response.code?.toInt(),
                        executionTime = time)
            } else {
                // A success code without an orderCheckout key is still reported as an error, with
                // statusCode 0 and no item.
                PurchaseServiceResponse.error(
                        message = null,
                        statusCode = response.code?.toInt() ?: -1,
                        executionTime = time)
            }
        }

        // On failure the data may still hold a card confirmation, which is returned as the error's
        // item; it is null when there is no reply, no data or no cardConfirmation key.
        val cardConfirmation = response?.data?.let { JSONUtils.getDataKey("cardConfirmation", CardConfirmation::class.java, it) }
        // A missing reply or a missing code gives statusCode -1.
        return PurchaseServiceResponse.error(
                message = response?.message,
                statusCode = response?.code?.toInt() ?: -1,
                item = cardConfirmation,
                executionTime = time)
    }

    override fun orderList(filter: OrderService.Filter, email: String): WebServiceResponse<List<OrderResponse>> {
        val orderFilterJson = JSONUtils.getEncodedJson(filter)
        val call = requests.orderList(email, orderFilterJson)

        // A null reply returns early with no message; past this point response is non-null, so the
        // ?. operator is not needed below.
        val response = webService.execute(call) ?: return WebServiceResponse.error(null)
        return if (response.data != null && response.code == "00") {
            val list = JSONUtils.getDataListKey("orderList", OrderResponse::class.java, response.data)
            WebServiceResponse.success(list)
        } else WebServiceResponse.error(response.message)
    }

    override fun orderStatus(orderNumber: Long, email: String): WebServiceResponse<OrderResponse> {
        val call = requests.orderStatus(orderNumber, email)
        val response = webService.execute(call)
        if (response?.data != null && response.code == "00") {
            // The order is read from the status key of the data.
            val order = JSONUtils.getDataKey("status", OrderResponse::class.java, response.data)
            return if (order != null) {
                WebServiceResponse.success(order)
            } else {
                WebServiceResponse.error(null)
            }
        }

        return WebServiceResponse.error(response?.message)
    }

    override fun getCallForm(): WebServiceResponse<CallFormResponse> {
        val call = requests.orderCallForm()
        val response = webService.execute(call)
        if (response?.data != null && response.code == "00") {
            val order = JSONUtils.getDataKey("formulary", CallFormResponse::class.java, response.data)
            return if (order != null) {
                WebServiceResponse.success(order)
            } else {
                WebServiceResponse.error(null)
            }
        }

        return WebServiceResponse.error(response?.message)
    }

    /**
     * Used by the survey methods: reified T lets T::class.java name the parse target, which is why
     * the function must be inline. It applies the same "00" check and returns an error without a
     * message when rootKey is missing.
     */
    private inline fun <reified T> executeAndParse(call : Call<ResponseBody>, rootKey : String) : WebServiceResponse<T> {
        val response = webService.execute(call)
        if (response?.data != null && response.code == "00") {
            val survey = JSONUtils.getDataKey(rootKey, T::class.java, response.data)
            return survey?.let { WebServiceResponse.success(it) } ?: WebServiceResponse.error(null)
        }
        return WebServiceResponse.error(response?.message)
    }

    /**
     * The reply, including any error code, is discarded and the caller gets no result.
     */
    override fun sendCallFormAnswer(orderNumber: Long, callFormResponse: CallFormResponse) {
        val formResponseJson = JSONUtils.getJson(callFormResponse)
        val call = requests.orderRegisterCall(orderNumber, formResponseJson)
        webService.execute(call)
    }

    override fun getSurveyToAnswer(orderNumber: Long): WebServiceResponse<RemoteSurvey> {
        val call = requests.surveyTemplate(orderNumber)
        return executeAndParse(call, "survey");
    }

    override fun getSurveyResponse(orderNumber: Long): WebServiceResponse<RemoteSurvey> {
        val call = requests.surveyResponse(orderNumber)
        return executeAndParse(call, "survey");
    }

    override fun submitSurveyResponse(survey: RemoteSurveyResponse, orderNumber: Long): WebServiceResponse<Double> {

        // The encoded JSON form is used because the endpoint puts it into a query marked as
        // already encoded.
        val surveyJson = JSONUtils.getEncodedJson(survey)
        val call = requests.submitSurveyResponse(orderNumber, surveyJson)

        val response = webService.execute(call)
        if (response?.data != null && response.code == "00") {

            // The server sends average as a string: "4.5" becomes 4.5, while a missing key or text
            // such as "n/a" gives null, which is still returned as a success.
            val average = JSONUtils.getDataKey("average", String::class.java, response.data)?.toDoubleOrNull()
            return WebServiceResponse.success(average)
        }

        return WebServiceResponse.error(response?.message)
    }

    override fun favoritesOrders(filter: OrderService.Filter, email: String): WebServiceResponse<List<OrderResponse>> {
        val orderFilterJson = JSONUtils.getEncodedJson(filter)
        val call = requests.favoritesOrders(email, orderFilterJson)

        // Same flow as orderList but against the favorites endpoint, with the list read from the
        // same orderList key.
        val response = webService.execute(call) ?: return WebServiceResponse.error(null)
        return if (response.data != null && response.code == "00") {
            val list = JSONUtils.getDataListKey("orderList", OrderResponse::class.java, response.data)
            WebServiceResponse.success(list)
        } else WebServiceResponse.error(response.message)
    }

    private fun printRequestBody(request: Request) = try {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body()?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        ""
    }
}
