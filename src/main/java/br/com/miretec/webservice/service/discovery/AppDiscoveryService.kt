/*
 * Implements the discovery operations over Retrofit in the same pattern as the address service. A
 * private Requests interface is turned into an implementation once by the WebService, and each
 * method runs its call through webService.execute. Only a reply with data and code "00" is parsed,
 * with results read from named keys of the data through JSONUtils. Missing single values fall back
 * to defaults rather than failing the response, and any other reply becomes an error carrying the
 * reply's message.
 */
package br.com.miretec.webservice.service.discovery

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.discovery.DiscoveryContentResponse
import br.com.miretec.webservice.response.discovery.DiscoveryResponse
import br.com.miretec.webservice.response.discovery.HomeDiscoveryCardResponse
import br.com.miretec.webservice.response.discovery.HomeDiscoveryResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

class AppDiscoveryService @JvmOverloads constructor(
        private val webService: WebService = WebService.getInstance()
) : DiscoveryService {

    private val requests: Requests

    init {
        this.requests = webService.createRequests(Requests::class.java)
    }

    override fun discoveries(filter: DiscoveryService.Filter): WebServiceResponse<Triple<String, Int, List<DiscoveryResponse>>> {
        // The category goes out as its enum constant name, for example Category.QUICK_FILTER
        // becomes "QUICK_FILTER", and pageStart and pageSize go out as start and size.
        val retrofitResponse = webService.execute(requests.discoveryContentLists(filter.locationId, filter.category.toString(), filter.pageStart, filter.pageSize))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // A missing searchId becomes an empty string and a missing quantity becomes 0, so the
            // Triple never holds nulls; quantity is what the server reports, not the size of the
            // returned list.
            val searchId = JSONUtils.getDataKey("searchId", String::class.java, retrofitResponse.data) ?: ""
            val quantity = JSONUtils.getDataKey("quantity", Int::class.java, retrofitResponse.data) ?: 0
            val discoveries = JSONUtils.getDataListKey("discoveries", DiscoveryResponse::class.java, retrofitResponse.data)

            WebServiceResponse.success(Triple(searchId, quantity, discoveries))
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun homeDiscoveries(accountUuid: String?, locationId: Long, variant: String?, shouldSegmentUser: Boolean): WebServiceResponse<Pair<List<HomeDiscoveryCardResponse>, String?>> {
        // shouldSegmentUser is sent as isOnTest and variant as testVariant, while accountUuid
        // travels in the account_id header, which Retrofit omits when it is null.
        val retrofitResponse = webService.execute(requests.homeDiscoveryLists(accountUuid, locationId, variant, shouldSegmentUser))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // A "00" reply without a "home" entry still succeeds, with an empty card list and a
            // null variant.
            val homeDiscoveryResponse = JSONUtils.getDataKey("home", HomeDiscoveryResponse::class.java, retrofitResponse.data)
            val cards = homeDiscoveryResponse?.cards ?: emptyList()
            // This local shadows the variant parameter, so the variant returned is the server's,
            // not the one passed in.
            val variant = homeDiscoveryResponse?.variant
            WebServiceResponse.success(Pair(cards, variant))
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun discoveryEntity(discoveryId: String): WebServiceResponse<DiscoveryResponse> {
        val retrofitResponse = webService.execute(requests.discoveryEntity(discoveryId))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // The single entity is read from the "discoveries" key, the same key that holds a list
            // in discoveries(); a "00" reply without it fails with the reply's message.
            val discoveryResponse = JSONUtils.getDataKey("discoveries", DiscoveryResponse::class.java, retrofitResponse.data)
            if(discoveryResponse!= null) {
                WebServiceResponse.success(discoveryResponse)
            } else {
                WebServiceResponse.error(retrofitResponse.message)
            }
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun discoveryContent(filter: DiscoveryService.FilterForContent): WebServiceResponse<Pair<List<DiscoveryContentResponse>, String>> {
        // The sort is sent as "field:DIRECTION", or left out of the query when no sort option was
        // chosen, because Retrofit drops a null @Query value.
        val retrofitResponse = webService.execute(requests.discoveryContent(filter.discoveryId, filter.locationId, filter.sortOptionAsString()))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // A missing searchId becomes an empty string; note the Pair puts the content list
            // first and the searchId second, unlike the Triple in discoveries().
            val searchId = JSONUtils.getDataKey("searchId", String::class.java, retrofitResponse.data) ?: ""
            val discoveryContentResponses = JSONUtils.getDataListKey("discoveryContents", DiscoveryContentResponse::class.java, retrofitResponse.data)

            WebServiceResponse.success(Pair(discoveryContentResponses, searchId))
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    private interface Requests {

        @GET("discoveries")
        fun discoveryContentLists(
                @Query("locationId") locationId: Long,
                @Query("category") category: String,
                @Query("start") start: Int,
                @Query("size") size: Int
        ): Call<ResponseBody>

        /**
         * This is the only endpoint that sends a header, carrying the account id outside the query
         * string.
         */
        @GET("consumer-views/home")
        fun homeDiscoveryLists(
                @Header("account_id") accountUuid: String?,
                @Query("locationId") locationId: Long,
                @Query("testVariant") variant: String?,
                @Query("isOnTest") isOnTest: Boolean?
        ): Call<ResponseBody>

        /**
         * The id fills a path segment, which Retrofit URL-encodes by default.
         */
        @GET("discoveries/{id}")
        fun discoveryEntity(
                @Path("id") discoveryId: String
        ): Call<ResponseBody>

        @GET("discoveries/{id}/contents")
        fun discoveryContent(
                @Path("id") discoveryId: String,
                @Query("locationId") locationId: Long,
                @Query("sort") sort: String?
        ): Call<ResponseBody>
    }
}
