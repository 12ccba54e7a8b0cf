/*
 * Implements the address operations over HTTP with Retrofit: the private Requests interface
 * declares each endpoint, and the WebService builds one implementation of it when the service is
 * constructed. Each public method builds a call and runs it through webService.execute. A reply
 * counts as successful only when it is non-null, has data and has code "00"; the method then reads
 * a named key from the data with JSONUtils and wraps it with WebServiceResponse.success. Any other
 * reply becomes WebServiceResponse.error with the reply's message, or a null message when execute
 * returned null.
 */
package br.com.miretec.webservice.service.address

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.address.AddressResponse
import br.com.miretec.webservice.response.address.CityResponse
import br.com.miretec.webservice.response.address.LocationResponse
import br.com.miretec.webservice.response.address.StateResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

class AppAddressService @JvmOverloads constructor(
        private val webService: WebService = WebService.getInstance()) : AddressService {

    private val requests: Requests

    init {
        // Created once per service object and reused by every method, so it must exist before any
        // request runs, which the init block ensures.
        this.requests = webService.createRequests(Requests::class.java)
    }

    override fun addressHistory(email: String): WebServiceResponse<List<AddressResponse>> {
        // Both checks must hold: a reply with code "00" but no data goes to the error branch, as
        // does any other code, and its message is passed on.
        val retrofitResponse = webService.execute(requests.addressHistory(email))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // Saved places sit under "placeList", while states, cities and locations use the keys
            // "list", "cities" and "locations".
            val places = JSONUtils.getDataListKey("placeList", AddressResponse::class.java, retrofitResponse.data)
            WebServiceResponse.success(places)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }

    }

    override fun states(): WebServiceResponse<List<StateResponse>> {
        val retrofitResponse = webService.execute(requests.states())
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            val states = JSONUtils.getDataListKey("list", StateResponse::class.java, retrofitResponse.data)
            WebServiceResponse.success(states)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun citiesByState(state: String): WebServiceResponse<List<CityResponse>> {
        // The country is always sent as "BR", so this only resolves states of that one country.
        val retrofitResponse = webService.execute(requests.citiesByStateAndCountry(state, "BR"))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            // The server returns plain city names; each is paired with the requested state, for
            // example state "SP" with names ["A", "B"] gives CityResponse("A", "SP") and
            // CityResponse("B", "SP"), in a list presized to the name count.
            val citiesStrings = JSONUtils.getDataListKey("cities", String::class.java, retrofitResponse.data)
            val cities = ArrayList<CityResponse>(citiesStrings.size)
            for (city in citiesStrings) {
                cities.add(CityResponse(city, state))
            }
            WebServiceResponse.success(cities)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun locationsByZipCode(zipCode: String, streetNumber: String?): WebServiceResponse<List<LocationResponse>> {
        // A null streetNumber is passed to Retrofit, which leaves a null @Query value out of the
        // URL, so the lookup then uses the zip code alone.
        val retrofitResponse = webService.execute(requests.locationsByZipCode(zipCode, streetNumber))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            val locations = JSONUtils.getDataListKey("locations", LocationResponse::class.java, retrofitResponse.data)
            WebServiceResponse.success(locations)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun locationsByName(address: String, city: String, state: String, streetNumber: String?): WebServiceResponse<List<LocationResponse>> {
        // A QueryMap lets "number" be left out entirely when no street number is given; Retrofit
        // rejects null values inside a QueryMap, so the key is only put when the value is
        // non-null.
        val queryParams = HashMap<String, String>()
        queryParams["address"] = address
        queryParams["state"] = state
        queryParams["city"] = city
        if (streetNumber != null) {
            queryParams["number"] = streetNumber
        }

        val retrofitResponse = webService.execute(requests.locationsByName(queryParams))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            val locations = JSONUtils.getDataListKey("locations", LocationResponse::class.java, retrofitResponse.data)
            WebServiceResponse.success(locations)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun locationsByLatLon(lat: Double?, lon: Double?): WebServiceResponse<List<LocationResponse>> {
        // The search radius is always sent as 0.2; null lat or lon values are dropped from the
        // query by Retrofit.
        val retrofitResponse = webService.execute(requests.locationsByLatLon(lat, lon, 0.2))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            val locations = JSONUtils.getDataListKey("locations", LocationResponse::class.java, retrofitResponse.data)
            WebServiceResponse.success(locations)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun createPlace(address: AddressResponse, email: String): WebServiceResponse<AddressResponse> {
        // The whole address is serialized to JSON and sent as the single form field "placeJson"
        // alongside the email.
        val retrofitResponse = webService.execute(requests.createPlace(JSONUtils.getJson(address), email))
        return if (retrofitResponse?.data != null && retrofitResponse.code == "00") {
            val place = JSONUtils.getDataKey("place", AddressResponse::class.java, retrofitResponse.data)
            // A "00" reply whose data has no "place" entry still fails, but through error() with
            // no message, since the server itself reported no error.
            if (place != null) {
                WebServiceResponse.success(place)
            } else {
                WebServiceResponse.error()
            }
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun favoritePlace(addressId: Long): WebServiceResponse<Void> {
        val retrofitResponse = webService.execute(requests.favoritePlace(addressId))
        // Only the code is checked here: data is never read, so a "00" reply counts as success
        // with or without data, and the Void result carries no value.
        return if (retrofitResponse?.code == "00") {
            WebServiceResponse(true)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    override fun removePlace(addressId: Long): WebServiceResponse<Void> {
        val retrofitResponse = webService.execute(requests.removePlace(addressId))
        // Same rule as favoritePlace: the code alone decides the outcome.
        return if (retrofitResponse?.code == "00") {
            WebServiceResponse(true)
        } else {
            WebServiceResponse.error(retrofitResponse?.message)
        }
    }

    /**
     * Retrofit endpoint declarations; every call returns the raw ResponseBody, which
     * webService.execute turns into the object with code, message and data that the methods above
     * inspect.
     */
    private interface Requests {

        @FormUrlEncoded
        @POST("customer/place/list")
        fun addressHistory(@Field("email") email: String?): Call<ResponseBody>

        @GET("address/states")
        fun states(): Call<ResponseBody>

        @GET("address/citiesByState")
        fun citiesByStateAndCountry(@Query("state") state: String, @Query("country") country: String): Call<ResponseBody>

        @GET("address/locationsByZipCode")
        fun locationsByZipCode(@Query("zipCode") zipCode: String, @Query("streetNumber") streetNumber: String?): Call<ResponseBody>

        @GET("address/locationsByName")
        fun locationsByName(@QueryMap queryParams: Map<String, String>): Call<ResponseBody>

        /**
         * radius is nullable here even though locationsByLatLon always passes a value.
         */
        @GET("address/locationsByLatLon")
        fun locationsByLatLon(@Query("lat") lat: Double?, @Query("lon") lon: Double?, @Query("radius") radius: Double?): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/place/add")
        fun createPlace(@Field("placeJson") placeJson: String, @Field("email") email: String?): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/place/favorite")
        fun favoritePlace(@Field("placeId") placeId: Long): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/place/remove")
        fun removePlace(@Field("placeId") placeId: Long): Call<ResponseBody>
    }
}
