/*
 * Defines the discovery operations and their inputs: Filter pages through discovery lists for a
 * location and category, and FilterForContent picks one discovery's contents with an optional
 * sort. The two enums supply the category and sort choices. Results come wrapped in
 * WebServiceResponse, with tuples carrying a searchId, a quantity or a variant next to the lists.
 */
package br.com.miretec.webservice.service.discovery

import br.com.miretec.webservice.response.discovery.DiscoveryContentResponse
import br.com.miretec.webservice.response.discovery.DiscoveryResponse
import br.com.miretec.webservice.response.discovery.HomeDiscoveryCardResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface DiscoveryService {
    fun discoveries(
            filter: Filter
    ): WebServiceResponse<Triple<String, Int, List<DiscoveryResponse>>>

    fun homeDiscoveries(
            accountUuid: String?,
            locationId: Long,
            variant: String?,
            shouldSegmentUser: Boolean
    ): WebServiceResponse<Pair<List<HomeDiscoveryCardResponse>, String?>>

    fun discoveryEntity(
            discoveryId: String
    ): WebServiceResponse<DiscoveryResponse>

    fun discoveryContent(
            filter: FilterForContent
    ): WebServiceResponse<Pair<List<DiscoveryContentResponse>, String>>

    /**
     * Requests default to pageStart 1 and pageSize 30 when not given.
     */
    data class Filter(
            val locationId: Long,
            val category: Category,
            val pageStart: Int = 1,
            val pageSize: Int = 30
    )

    /**
     * sortOption is private, so outside code sees the sort only as the server string from
     * sortOptionAsString().
     */
    data class FilterForContent(
            val discoveryId: String,
            val locationId: Long,
            private val sortOption: SortOption?
    ) {

        // Evaluation sorts descending, every other option ascending
        fun sortOptionAsString(): String? {
            // With no sort option the result is null, which the implementation then leaves out of
            // the request.
            val sortOption = sortOption ?: return null

            // For example, DISTANCE gives "distance:ASC" and EVALUATION gives
            // "evaluationAverage:DESC".
            return when (sortOption) {
                DiscoveryService.SortOption.EVALUATION -> {
                    val evaluationSort = sortOption.value
                    "$evaluationSort:DESC"
                }
                else -> "${sortOption.value}:ASC"
            }
        }
    }

    /**
     * The implementation sends these by constant name, so renaming a constant changes the request.
     */
    enum class Category {
        HOME,
        NAVIGATION,
        QUICK_FILTER,
        DISCOVERY
    }

    /**
     * value is the server-side field name placed before the sort direction; changing it changes
     * the request.
     */
    enum class SortOption(val value: String) {
        EVALUATION("evaluationAverage"),
        DELIVERY_TIME("deliveryTime"),
        PRICE("price"),
        AVERAGE_PRICE("averagePrice"),
        DISTANCE("distance")
    }
}
