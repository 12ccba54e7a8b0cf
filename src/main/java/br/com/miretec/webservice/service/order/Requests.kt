/*
 * Declares the Retrofit endpoints for orders, payments, call forms and surveys, each returning a
 * raw ResponseBody call that AppOrderService executes and parses. POST endpoints marked
 * FormUrlEncoded send their JSON as a form field. The GET list endpoints and the survey submit put
 * their JSON into queries flagged as already encoded.
 */
package br.com.miretec.webservice.service.order

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface Requests {
    @POST("order/deliveryfee")
    @FormUrlEncoded
    fun updateDeliveryFee(@Field("orderJson") token: String): Call<ResponseBody>

    @POST("order/checkout")
    @FormUrlEncoded
    @Headers("CONNECT_TIMEOUT:10000", "READ_TIMEOUT:35000", "WRITE_TIMEOUT:10000")
    fun purchase(@Field("orderJson") token: String): Call<ResponseBody>

    @POST("payment/options")
    @FormUrlEncoded
    fun availablePayments(@Field("orderJson") token: String): Call<ResponseBody>

    @GET("order/list")
    fun orderList(@Query("email") email: String,
                  @Query(value = "orderFilterJson", encoded = true) orderFilterJson: String): Call<ResponseBody>

    @GET("order/favorites")
    fun favoritesOrders(@Query("email") email: String,
                        @Query(value = "orderFilterJson", encoded = true) orderFilterJson: String): Call<ResponseBody>

    @GET("order/status")
    fun orderStatus(@Query("orderNumber") orderNumber: Long, @Query("email") email: String): Call<ResponseBody>

    @GET("order/call/form")
    fun orderCallForm(): Call<ResponseBody>

    @POST("order/call")
    @FormUrlEncoded
    fun orderRegisterCall(@Field("pddId") orderNumber: Long,
                          @Field("formulary") formulary: String): Call<ResponseBody>

    @GET("surveys")
    fun surveyTemplate(@Query("order_number") orderNumber: Long): Call<ResponseBody>

    /**
     * {orderNumber} in the path is replaced by the argument, so 42 gives orders/42/surveys.
     */
    @GET("orders/{orderNumber}/surveys")
    fun surveyResponse(@Path("orderNumber") orderNumber: Long): Call<ResponseBody>

    /**
     * Same path as surveyResponse but sent as a POST, with the answers in the query rather than in
     * a body.
     */
    @POST("orders/{orderNumber}/surveys")
    fun submitSurveyResponse(@Path("orderNumber") orderNumber: Long,
                             @Query(value = "survey_answer_json", encoded = true) surveyAnswerJson: String): Call<ResponseBody>

}
