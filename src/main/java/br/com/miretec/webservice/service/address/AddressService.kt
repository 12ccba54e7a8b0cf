/*
 * Declares the address operations the app asks of the web service. They cover a customer's saved
 * places by email, states and the cities of a state, and location lookups by zip code, by street
 * name or by coordinates. They also add, favorite or remove a saved place, and each result comes
 * wrapped in a WebServiceResponse.
 */
package br.com.miretec.webservice.service.address

import br.com.miretec.webservice.response.address.AddressResponse
import br.com.miretec.webservice.response.address.CityResponse
import br.com.miretec.webservice.response.address.LocationResponse
import br.com.miretec.webservice.response.address.StateResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface AddressService {

    fun addressHistory(email: String): WebServiceResponse<List<AddressResponse>>

    fun states(): WebServiceResponse<List<StateResponse>>

    fun citiesByState(state: String): WebServiceResponse<List<CityResponse>>

    fun locationsByZipCode(zipCode: String, streetNumber: String?): WebServiceResponse<List<LocationResponse>>

    fun locationsByName(address: String, city: String, state: String, streetNumber: String?): WebServiceResponse<List<LocationResponse>>

    fun locationsByLatLon(lat: Double?, lon: Double?): WebServiceResponse<List<LocationResponse>>

    /**
     * The implementation returns the place read back from the server reply, not the address passed
     * in.
     */
    fun createPlace(address: AddressResponse, email: String): WebServiceResponse<AddressResponse>

    fun favoritePlace(addressId: Long): WebServiceResponse<Void>

    fun removePlace(addressId: Long): WebServiceResponse<Void>
}
