/*
 * Sends payment calls to the backend through the shared WebService and turns each reply into a
 * WebServiceResponse. Each method first serializes its input, with JSONUtils or a hand-built
 * org.json object. It then builds a call on the private Retrofit Requests interface and hands it
 * to webService. The form-posted calls go through execute and are judged by the reply's code and
 * its data payload. The JSON-body card calls go through executeGeneric and use its isSuccess flag
 * and typed data. The only state kept between calls is the Requests client, built once when the
 * service is created.
 */
package br.com.miretec.webservice.service.payment

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.order.OrderResponse
import br.com.miretec.webservice.response.payment.CardConfirmationChallengeRequest
import br.com.miretec.webservice.response.payment.CardConfirmationStatusResponse
import br.com.miretec.webservice.response.payment.CardConfirmationTrustRequest
import br.com.miretec.webservice.response.payment.CreditCardDetailsResponse
import br.com.miretec.webservice.response.payment.PaymentOrderResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Passing another WebService replaces both the Requests client and the executor used by every
 * method.
 */
class AppPaymentService(private val webService: WebService = WebService.getInstance()) : PaymentService {

    private val requests = webService.createRequests(Requests::class.java)

    override fun validateCreditCard(paymentOrderResponse: PaymentOrderResponse): WebServiceResponse<Unit> {
        val paymentOrderJson = JSONUtils.getJson(paymentOrderResponse)

        // The whole payment order travels as a single form field, paymentOrderJson, holding its
        // JSON text.
        val response = webService.execute(requests.validateCreditCard(paymentOrderJson))

        // Only the codes "00" and "100" count as valid. Any other code, or a null reply, returns
        // an error with the reply's message, which is null when there was no reply. The data
        // payload is never read here.
        return if (response != null && (response.code == "00" || response.code == "100")) {
            WebServiceResponse.success(Unit)
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    override fun getEncryptKey(): WebServiceResponse<String> {
        val response = webService.execute(requests.getEncryptKey())

        // The key is read from the "value" entry of data. If getDataKey yields null for it, the
        // result is error(null) with no message, even though the code was "00".
        return if (response != null && response.data != null && response.code == "00") {
            JSONUtils.getDataKey(
                "value",
                String::class.java,
                response.data
            )?.let { value ->
                WebServiceResponse.success(value)
            } ?: WebServiceResponse.error(null)
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    override fun prepareOrderForPayment(order: OrderResponse): WebServiceResponse<OrderResponse> {
        // App details come from the static WebService.webServiceConfig, not from the injected
        // webService instance.
        val appInfoProvider = (WebService.webServiceConfig).appInfoProvider()

        // copy builds a new order and leaves the caller's one as it was. source joins platform and
        // app name with one space, so platform "Android" and name "Shop" give "Android Shop".
        val modOrder = order.copy(
            platform = appInfoProvider.platform(),
            source = appInfoProvider.platform() + " " + appInfoProvider.appName(),
            version = appInfoProvider.appVersion()
        )

        val orderJson = JSONUtils.getJson(modOrder)

        val response = webService.execute(requests.prepare(orderJson))

        // The order returned under data's "order" key is what the caller gets back, not the
        // modified copy that was sent; a missing key gives error(null).
        return if (response != null && response.data != null && response.code == "00") {
            JSONUtils.getDataKey(
                "order",
                OrderResponse::class.java,
                response.data
            )?.let { value ->
                WebServiceResponse.success(value)
            } ?: WebServiceResponse.error(null)
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    @Throws(JSONException::class)
    override fun creditCardDetails(bin: String): WebServiceResponse<CreditCardDetailsResponse> {
        // accumulate on a fresh object acts like put here, producing {"bin": bin, "countryCode":
        // "BR"} with the country fixed. It can throw JSONException, which the method declares.
        val request = JSONObject()
            .accumulate("bin", bin)
            .accumulate("countryCode", "BR")
            .toString()

        val body = RequestBody.create(MediaType.parse("application/json"), request)

        val cardDetails = webService.executeGeneric(requests.creditCardDetails(body), CreditCardDetailsResponse::class.java)

        // executeGeneric has already parsed the reply into CreditCardDetailsResponse. A failure
        // yields an error with no message.
        return if (cardDetails.isSuccess) {
            WebServiceResponse.success(cardDetails.data)
        } else {
            WebServiceResponse.error()
        }
    }

    override fun challengeCreditCard(cardConfirmationId: String, cardConfirmationRequest: CardConfirmationChallengeRequest): WebServiceResponse<String> {
        val request = JSONUtils.getJson(cardConfirmationRequest)
        val body = RequestBody.create(MediaType.parse("application/json"), request)
        // The reply is parsed as a String but then dropped, because success() carries no value.
        // Callers learn only whether the challenge was accepted.
        val cardDetails = webService.executeGeneric(requests.challengeCreditCard(cardConfirmationId, body), String::class.java)

        return if (cardDetails.isSuccess) {
            WebServiceResponse.success()
        } else {
            WebServiceResponse.error()
        }
    }

    override fun trustCreditCard(cardConfirmationId: String, cardConfirmationRequest: CardConfirmationTrustRequest): WebServiceResponse<String> {
        val request = JSONUtils.getJson(cardConfirmationRequest)
        val body = RequestBody.create(MediaType.parse("application/json"), request)
        // Same flow as challengeCreditCard, but it posts a CardConfirmationTrustRequest body to
        // the trust endpoint.
        val cardDetails = webService.executeGeneric(requests.trustCreditCard(cardConfirmationId, body), String::class.java)

        return if (cardDetails.isSuccess) {
            WebServiceResponse.success()
        } else {
            WebServiceResponse.error()
        }
    }

    override fun getCardConfirmationById(confirmationId: String): WebServiceResponse<CardConfirmationStatusResponse> {
        // A GET with the id in the path; the parsed status object is returned as it is.
        val cardDetails = webService.executeGeneric(requests.getCardConfirmationById(confirmationId), CardConfirmationStatusResponse::class.java)

        return if (cardDetails.isSuccess) {
            WebServiceResponse.success(cardDetails.data)
        } else {
            WebServiceResponse.error()
        }
    }

    /**
     * Retrofit endpoint declarations, turned into the requests client by
     * webService.createRequests. Paths are relative to the base URL that WebService uses.
     */
    private interface Requests {

        @FormUrlEncoded
        @POST("payment/credit-cards/validate")
        fun validateCreditCard(@Field("paymentOrderJson") paymentOrderJson: String): Call<ResponseBody>

        /**
         * The config name and the cache flag are fixed in the query string, so the method takes no
         * arguments.
         */
        @GET("config/value?name=ifood.android.cc.encrypt&useCache=true")
        fun getEncryptKey(): Call<ResponseBody>

        @FormUrlEncoded
        @POST("payment/prepare")
        fun prepare(@Field("orderJson") orderJson: String): Call<ResponseBody>

        /**
         * The card-bin and card-confirmation endpoints take a raw JSON RequestBody, unlike the
         * form-encoded validate and prepare calls.
         */
        @POST("payment/card-bins/details")
        @JvmSuppressWildcards
        fun creditCardDetails(@Body body: RequestBody): Call<ResponseBody>

        @POST("payment/card-confirmations/{cardConfirmationId}/challenge")
        @JvmSuppressWildcards
        fun challengeCreditCard(@Path("cardConfirmationId") cardConfirmationId: String, @Body body: RequestBody): Call<ResponseBody>

        @POST("payment/card-confirmations/{cardConfirmationId}/trust")
        @JvmSuppressWildcards
        fun trustCreditCard(@Path("cardConfirmationId") cardConfirmationId: String, @Body body: RequestBody): Call<ResponseBody>

        @GET("payment/card-confirmations/{confirmationId}")
        @JvmSuppressWildcards
        fun getCardConfirmationById(@Path("confirmationId") confirmationId: String): Call<ResponseBody>
    }
}
