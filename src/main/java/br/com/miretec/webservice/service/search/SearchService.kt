/*
 * Declares a text search within a location that returns the results paired with a search id
 * string.
 */
package br.com.miretec.webservice.service.search

import br.com.miretec.webservice.response.search.SearchResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface SearchService {
    fun searchRestaurantsOnLocationWithQuery(query: String, locationId: Long): WebServiceResponse<Pair<List<SearchResponse>, String>>
}
