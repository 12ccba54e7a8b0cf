/*
 * Runs a restaurant-and-dish text search within a location and returns the matches paired with the
 * server's search id. The query and location are put into a SearchFilter, turned into JSON and
 * sent as a query parameter of a POST. A reply with data and code "00" yields the "searchResult"
 * list and the "searchId". Other replies become errors with their message, and a null result from
 * execute becomes an error with a null message.
 */
package br.com.miretec.webservice.service.search

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.search.SearchResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils

import com.fasterxml.jackson.annotation.JsonProperty

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

class AppSearchService(private val webService: WebService = WebService.getInstance()) : SearchService {
    private val requests = webService.createRequests(Requests::class.java)

    override fun searchRestaurantsOnLocationWithQuery(
        query: String,
        locationId: Long
    ): WebServiceResponse<Pair<List<SearchResponse>, String>> {
        // Only the first page is asked for: results starting at index 0, at most 30 of them.
        webService.execute(requests.searchRestaurantAndDish(JSONUtils.getJson(SearchFilter(locationId, query, 0, 30))))
            ?.let {
                if (it.data != null && it.code == "00") {
                    val restaurants = JSONUtils.getDataListKey("searchResult", SearchResponse::class.java, it.data)
                    // A missing searchId becomes an empty string, so a success never carries a
                    // null id.
                    val searchId = JSONUtils.getDataKey("searchId", String::class.java, it.data).orEmpty()
                    return WebServiceResponse.success(restaurants to searchId)
                }

                return WebServiceResponse.error(it.message)
            }

        return WebServiceResponse.error(null)
    }

    private interface Requests {
        @POST("search/restaurantdish")
        fun searchRestaurantAndDish(@Query("filter") filter: String): Call<ResponseBody>
    }

    /**
     * The Jackson annotation renames query to queryString in the serialized JSON; the other fields
     * keep their names.
     */
    private data class SearchFilter(
        val locationId: Long,
        @JsonProperty("queryString") val query: String,
        val start: Int,
        val size: Int
    )
}
