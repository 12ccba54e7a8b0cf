/*
 * Declares the contract for the app's restaurant calls: listing and looking up restaurants,
 * reading menus, delivery info and evaluations, and submitting, listing and voting on restaurant
 * suggestions. Every method returns its payload wrapped in WebServiceResponse. The nested data
 * classes carry query parameters, and RestaurantSuggestionFilter nests a RestaurantSuggestion as
 * its criteria and a Sort for ordering.
 */
package br.com.miretec.webservice.service.restaurant

import br.com.miretec.webservice.response.menu.MenuCategoryResponse
import br.com.miretec.webservice.response.restaurant.DeliveryInfoResponse
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluationList
import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import br.com.miretec.webservice.response.restaurant.SuggestionResponse
import br.com.miretec.webservice.response.restaurant.SuggestionVoteResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface RestaurantService {

    /**
     * The payload is a Triple whose middle element is the restaurant list, between an Int and a
     * String.
     */
    fun fetchRestaurantList(filter: Filter): WebServiceResponse<Triple<Int, List<RestaurantResponse>, String>>
    fun fetchRestaurantByUuid(uuid: String): WebServiceResponse<RestaurantResponse>
    /**
     * Kotlin forbids overrides from redeclaring default values, so every implementation inherits
     * the null defaults for latitude and longitude.
     */
    fun fetchRestaurantMenu(
        restaurantUuid: String,
        hasBestSellers: Boolean,
        latitude: Double? = null,
        longitude: Double? = null
    ): WebServiceResponse<List<MenuCategoryResponse>>

    fun fetchRestaurantSuggestionVotes(email: String): WebServiceResponse<List<SuggestionVoteResponse>>
    fun voteForSuggestion(id: Long, email: String): WebServiceResponse<Boolean>
    /**
     * Longitude comes before latitude here, the reverse of fetchRestaurantMenu, so positional
     * calls must follow each signature's own order.
     */
    fun deliveryInfo(
        uuid: String,
        longitude: Double,
        latitude: Double,
        zipCode: Long
    ): WebServiceResponse<DeliveryInfoResponse>

    /**
     * The payload puts the evaluation list first and an Int second.
     */
    fun fetchRestaurantEvaluations(filter: EvaluationsRequestFilter):
            WebServiceResponse<Pair<RemoteRestaurantEvaluationList, Int>>

    fun submitSuggestion(
        restaurantSuggestion: RestaurantSuggestion,
        email: String
    ): WebServiceResponse<Boolean>

    /**
     * Unlike fetchRestaurantEvaluations, this Pair puts the Int first and the list second.
     */
    fun listRestaurantSuggestion(restaurantSuggestionFilter: RestaurantSuggestionFilter):
            WebServiceResponse<Pair<Int, List<SuggestionResponse>>>

    /**
     * With the defaults, Filter() asks for page 1 with 12 items per page, sort 0 and
     * freeDeliveryFee false; every other field is nullable and starts as null.
     */
    data class Filter(
        val locationId: Long? = null,
        val togo: Boolean? = null,
        val delivery: Boolean? = null,
        val page: Int = 1,
        val pageSize: Int = 12,
        val restaurantId: Long? = null,
        val restaurantIds: List<Long>? = null,
        val paymentType: List<String>? = null,
        val cuisineTypes: List<String>? = null,
        val sort: Int = 0,
        val freeDeliveryFee: Boolean = false,
        val slug: String? = null,
        val city: String? = null,
        val state: String? = null,
        val groupOnGrid: Boolean? = null,
        val withCashback: Boolean? = null
    )

    data class EvaluationsRequestFilter(
        val restaurantId: Long,
        val page: Int,
        val pageSize: Int = 30,
        val visible: Boolean = true,
        val sort: Int = 0
    )


    /**
     * pageSize is a Long defaulting to 5. Because export and autoMerge are private constructor
     * properties, code outside this class cannot read them.
     */
    data class RestaurantSuggestionFilter(
        var restaurantSuggestion: RestaurantSuggestion? = null,
        var page: Int? = null,
        var sort: Sort? = null,
        var pageSize: Long? = 5L,
        private var export: Boolean = false,
        private var autoMerge: Boolean = false
    )

    data class RestaurantSuggestion(
        var city: String? = null,
        var state: String? = null,
        var name: String? = null,
        var status: String? = null,
        var phone: String? = null,
        var neighbourhood: String? = null
    )

    data class RestaurantSuggestionVote(
        val id: String? = null,
        val email: String?
    )

    /**
     * Each constant pairs a numeric code with a string written in SQL ordering syntax.
     */
    enum class Sort(val code: Int, val value: String) {
        NAME_ASC(1, "UPPER(NOME) ASC"),
        VOTES_DESC(2, "VOTOS DESC"),
        ID(3, "ID"),
        NAME(4, "TRIM (NOME)"),
        CITY(5, "TRIM (CIDADE)"),
        NEIGHBOURHOOD(6, "TRIM (BAIRRO)"),
        PHONE(7, "TRIM (TELEFONE)"),
        STATUS(8, "TRIM (UPPER(STATUS))"),
        STRATEGIC_ACCOUNT(9, "TRIM (CONTA_ESTRATEGICA)"),
        VOTES(10, "VOTOS"),
    }

}
