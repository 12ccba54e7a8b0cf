/*
 * Fetches restaurant lists, details, menus, evaluations, delivery info and restaurant suggestions
 * from the backend through the shared WebService. Every method follows one path: encode filters or
 * inputs as JSON text with JSONUtils where needed, build a call from the private Retrofit Requests
 * interface, and run it with webService.execute. A call succeeds only when the reply is non-null
 * and its code is "00". Typed values are then pulled out of the reply's data by key with
 * getDataKey and getDataListKey; otherwise the reply's message becomes the error. Missing counts
 * fall back to 0 and a missing searchId to an empty string, while a missing single object becomes
 * error(null).
 */
package br.com.miretec.webservice.service.restaurant

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.menu.MenuCategoryResponse
import br.com.miretec.webservice.response.restaurant.DeliveryInfoResponse
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluation
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluationList
import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import br.com.miretec.webservice.response.restaurant.SuggestionResponse
import br.com.miretec.webservice.response.restaurant.SuggestionVoteResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Requests client is created once from the given WebService, and that same instance runs every
 * call.
 */
class AppRestaurantService(private val webService: WebService = WebService.getInstance()) : RestaurantService {

    private val requests = webService.createRequests(Requests::class.java)

    override fun fetchRestaurantList(filter: RestaurantService.Filter): WebServiceResponse<Triple<Int, List<RestaurantResponse>, String>> {
        val filterJson = JSONUtils.getJson(filter)

        // The filter travels as the form field filterJson. Kotlin fills in the default
        // responseMode at this call site, so the request always carries RESPONSE_MODE_LIST.
        val response = webService.execute(requests.restaurantListWithFilter(filterJson))

        return if (response != null && response.data != null && response.code == "00") {
            // quantity is taken as the server sends it, not counted from the list. A reply with
            // quantity 120 and 20 list items gives Triple(120, those 20, searchId).
            val searchId = JSONUtils.getDataKey("searchId", String::class.java, response.data) ?: ""
            val count = JSONUtils.getDataKey(
                    "quantity",
                    Int::class.java,
                    response.data
            ) ?: 0
            val list = JSONUtils.getDataListKey(
                    "list",
                    RestaurantResponse::class.java,
                    response.data
            )
            // The Triple's order is count, list, searchId, and callers must read it by that
            // position.
            WebServiceResponse.success(Triple(count, list, searchId))
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    override fun fetchRestaurantByUuid(uuid: String): WebServiceResponse<RestaurantResponse> {
        val restaurantByUuidResponse = webService.execute(requests.restaurantByUuid(uuid))

        // The restaurant must sit under data's "restaurant" key; a "00" code without that key
        // still ends as error(null).
        return if (restaurantByUuidResponse != null && restaurantByUuidResponse.data != null && restaurantByUuidResponse.code == "00") {
            JSONUtils.getDataKey(
                    "restaurant",
                    RestaurantResponse::class.java,
                    restaurantByUuidResponse.data
            )?.let { restaurant ->
                WebServiceResponse.success(restaurant)
            } ?: WebServiceResponse.error(null)
        } else {
            WebServiceResponse.error(restaurantByUuidResponse?.message)
        }
    }

    override fun fetchRestaurantMenu(restaurantUuid: String, hasBestSellers: Boolean, latitude: Double?, longitude: Double?): WebServiceResponse<List<MenuCategoryResponse>> {
        // latitude and longitude may be null, and Retrofit leaves out a query parameter whose
        // value is null. That lets the menu be requested without a position, while hasBestSellers
        // is always sent.
        val restaurantMenuResponse = webService.execute(requests.restaurantMenuByUuid(restaurantUuid, hasBestSellers, latitude, longitude))

        return if (restaurantMenuResponse != null && restaurantMenuResponse.data != null && restaurantMenuResponse.code == "00") {
            // Only the "menu" key of data is read, as a list of categories.
            val menu = JSONUtils.getDataListKey(
                    "menu",
                    MenuCategoryResponse::class.java,
                    restaurantMenuResponse.data
            )
            WebServiceResponse.success(menu)
        } else {
            WebServiceResponse.error(restaurantMenuResponse?.message)
        }
    }

    override fun fetchRestaurantEvaluations(filter: RestaurantService.EvaluationsRequestFilter): WebServiceResponse<Pair<RemoteRestaurantEvaluationList, Int>> {
        val filterJson = JSONUtils.getJson(filter)

        val response = webService.execute(requests.restaurantEvaluations(filterJson))

        return if (response != null && response.data != null && response.code == "00") {
            // The reply is split in two parts. evaluations and quantity form the
            // RemoteRestaurantEvaluationList, while size is returned beside it as the Pair's
            // second value.
            val evaluations = JSONUtils.getDataListKey(
                    "evaluations",
                    RemoteRestaurantEvaluation::class.java,
                    response.data
            )

            val quantity = JSONUtils.getDataKey(
                    "quantity",
                    Int::class.java,
                    response.data
            ) ?: 0

            val size = JSONUtils.getDataKey(
                    "size",
                    Int::class.java,
                    response.data
            ) ?: 0

            // For data holding ten evaluations, quantity 35 and size 10, the result is Pair(list
            // of ten with quantity 35, 10); any missing number becomes 0.
            WebServiceResponse.success(Pair(RemoteRestaurantEvaluationList(evaluations, quantity), size))
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    override fun listRestaurantSuggestion(restaurantSuggestionFilter: RestaurantService.RestaurantSuggestionFilter): WebServiceResponse<Pair<Int, List<SuggestionResponse>>> {
        // The filter goes as the suggestionFilterJson query parameter, so its JSON is URL-encoded
        // into the GET request rather than sent in a body.
        val filterJson = JSONUtils.getJson(restaurantSuggestionFilter)

        val listResponse = webService.execute(requests.listRestaurantSuggestion(filterJson))

        return if (listResponse != null && listResponse.data != null && listResponse.code == "00") {
            val quantity = JSONUtils.getDataKey(
                    "quantity",
                    Int::class.java,
                    listResponse.data
            ) ?: 0

            val suggestions = JSONUtils.getDataListKey(
                    "suggestions",
                    SuggestionResponse::class.java,
                    listResponse.data
            )

            // quantity comes first and the suggestions second; quantity is 0 when the key is
            // absent.
            WebServiceResponse.success(quantity to suggestions)
        } else {
            WebServiceResponse.error(listResponse?.message)
        }
    }

    override fun voteForSuggestion(id: Long, email: String): WebServiceResponse<Boolean> {
        val voteResponse = webService.execute(requests.voteForSuggestion(id, email))

        // Only the code is checked and data is ignored. A failure is reported as an error, never
        // as success(false).
        return if (voteResponse != null && voteResponse.code == "00") {
            WebServiceResponse.success(true)
        } else {
            WebServiceResponse.error(voteResponse?.message)
        }
    }

    override fun fetchRestaurantSuggestionVotes(email: String): WebServiceResponse<List<SuggestionVoteResponse>> {
        // The email is wrapped in a RestaurantSuggestionVote built with only email given. Its JSON
        // is sent as the restaurantSuggestionVoteJson query parameter.
        val vote = RestaurantService.RestaurantSuggestionVote(email = email)
        val voteJson = JSONUtils.getJson(vote)

        val votesResponse = webService.execute(requests.listVotes(voteJson))

        return if (votesResponse != null && votesResponse.data != null && votesResponse.code == "00") {
            val votes = JSONUtils.getDataListKey(
                    "votes",
                    SuggestionVoteResponse::class.java,
                    votesResponse.data
            )

            WebServiceResponse.success(votes)
        } else {
            WebServiceResponse.error(votesResponse?.message)
        }

    }

    override fun submitSuggestion(restaurantSuggestion: RestaurantService.RestaurantSuggestion, email: String): WebServiceResponse<Boolean> {
        // The suggestion JSON and the email go as separate form fields. As with voting, only code
        // "00" is checked.
        val restaurantSuggestionJson = JSONUtils.getJson(restaurantSuggestion)

        val suggestionResponse = webService.execute(requests.suggestRestaurant(restaurantSuggestionJson, email))

        return if (suggestionResponse != null && suggestionResponse.code == "00") {
            WebServiceResponse.success(true)
        } else {
            WebServiceResponse.error(suggestionResponse?.message)
        }
    }

    override fun deliveryInfo(uuid: String, longitude: Double, latitude: Double, zipCode: Long): WebServiceResponse<DeliveryInfoResponse> {
        // The caller passes longitude before latitude, and they are reordered here to match
        // Requests.deliveryInfo, which takes latitude first.
        val response = webService.execute(requests.deliveryInfo(uuid, latitude, longitude, zipCode))

        // Only the code is checked before reading. The DeliveryInfoResponse comes from data's
        // "value" key, and a null from getDataKey gives error(null).
        return if (response != null && response.code == "00") {
            JSONUtils.getDataKey(
                    "value",
                    DeliveryInfoResponse::class.java,
                    response.data
            )?.let { value ->
                WebServiceResponse.success(value)
            } ?: WebServiceResponse.error(null)
        } else {
            WebServiceResponse.error(response?.message)
        }
    }

    /**
     * The suppressions cover the long parameter lists and long lines of these endpoint
     * declarations, which webService.execute runs.
     */
    @Suppress("LongParameterList", "MaxLineLength")
    private interface Requests {

        @POST("restaurant/list")
        @FormUrlEncoded
        fun restaurantListWithFilter(@Field("filterJson") filterJson: String, @Field("responseMode") responseMode: String = "RESPONSE_MODE_LIST"): Call<ResponseBody>

        @GET("restaurants/{uuid}")
        fun restaurantByUuid(@Path("uuid") restaurantUuid: String): Call<ResponseBody>

        /**
         * The two position parameters are nullable Doubles, so either can be dropped from the URL.
         */
        @GET("restaurants/{uuid}/menu")
        fun restaurantMenuByUuid(@Path("uuid") restaurantUuid: String, @Query("hasBestSellers") hasBestSellers: Boolean, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Call<ResponseBody>

        @FormUrlEncoded
        @POST("restaurant/suggestion/save")
        fun suggestRestaurant(@Field("restaurantSuggestionJson") suggestionJson: String, @Field("email") email: String): Call<ResponseBody>

        @FormUrlEncoded
        @POST("restaurant/suggestion/vote")
        fun voteForSuggestion(@Field("id") id: Long, @Field("email") email: String): Call<ResponseBody>

        /**
         * The suggestion and vote listings are GETs that each carry JSON text in a single query
         * parameter.
         */
        @GET("restaurant/suggestion/list")
        fun listRestaurantSuggestion(@Query("suggestionFilterJson") filterJson: String): Call<ResponseBody>

        @GET("restaurant/suggestion/vote/list")
        fun listVotes(@Query("restaurantSuggestionVoteJson") voteJson: String): Call<ResponseBody>

        @GET("restaurant/evaluations")
        fun restaurantEvaluations(@Query("filterJson") filterJson: String): Call<ResponseBody>

        /**
         * All four values are non-null here, unlike in the menu request, so every one of them is
         * always present in the URL.
         */
        @GET("restaurants/{uuid}/deliveryInfo")
        @JvmSuppressWildcards
        fun deliveryInfo(@Path("uuid") restaurantUuid: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double, @Query("zipCode") zipCode: Long): Call<ResponseBody>

    }
}
