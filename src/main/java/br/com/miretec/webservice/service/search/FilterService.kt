/*
 * Declares the two filter-option lookups: cuisine groups for a full location and payment types for
 * an optional location id. Each returns its list wrapped in a WebServiceResponse.
 */
package br.com.miretec.webservice.service.search

import br.com.miretec.webservice.response.address.LocationResponse
import br.com.miretec.webservice.response.payment.PaymentTypeResponse
import br.com.miretec.webservice.response.search.CuisineGroupResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface FilterService {
    fun fetchCuisineOptionsCategories(location: LocationResponse): WebServiceResponse<List<CuisineGroupResponse>>
    fun fetchPaymentOptionsCategory(locationId: Long?): WebServiceResponse<List<PaymentTypeResponse>>
}
