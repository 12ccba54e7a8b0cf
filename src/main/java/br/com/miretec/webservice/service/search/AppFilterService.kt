/*
 * Fetches payment-type and cuisine-group lists from the web service and wraps each result in a
 * WebServiceResponse. Both methods send a call built from the private Requests interface through
 * webService.execute. A reply counts as success only when it has data and code "00"; then a named
 * list key is read out of that data. Any other reply becomes an error carrying the reply's
 * message, and a null result from execute becomes an error with a null message.
 */
package br.com.miretec.webservice.service.search

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.address.LocationResponse
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.search.CuisineGroupResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class AppFilterService(private val webService: WebService = WebService.getInstance()) : FilterService {
    /**
     * One Retrofit proxy is built per instance and shared by both fetch methods.
     */
    private val requests = webService.createRequests(Requests::class.java)

    override fun fetchPaymentOptionsCategory(locationId: Long?): WebServiceResponse<List<PaymentTypeResponse>> {
        webService.execute(requests.getPaymentTypes(locationId))
            ?.let {
                if (it.data != null && it.code == "00") {
                    val data = JSONUtils.getDataListKey("paymentTypes", PaymentTypeResponse::class.java, it.data)
                    return WebServiceResponse.success(data)
                }

                return WebServiceResponse.error(it.message)
            }

        return WebServiceResponse.error(null)
    }

    /**
     * The whole location object is sent as a JSON string in a single query parameter.
     */
    override fun fetchCuisineOptionsCategories(location: LocationResponse): WebServiceResponse<List<CuisineGroupResponse>> =
        webService.execute(requests.getCuisineGroups(JSONUtils.getJson(location)))
            ?.let {
                if (it.data != null && it.code == "00") {
                    val data = JSONUtils.getDataListKey("cuisines", CuisineGroupResponse::class.java, it.data)
                    return WebServiceResponse.success(data)
                }

                return WebServiceResponse.error(it.message)
            }
            ?: WebServiceResponse.error(null)

    private interface Requests {
        @GET("payment/types")
        fun getPaymentTypes(@Query("locationId") id: Long?): Call<ResponseBody>

        @GET("menu/cuisines")
        fun getCuisineGroups(@Query("location") location: String): Call<ResponseBody>
    }
}
