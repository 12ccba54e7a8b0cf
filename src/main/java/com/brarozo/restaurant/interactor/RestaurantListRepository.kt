/*
 * Loads one page of restaurants for a location through a NetworkBoundResource. createCall turns
 * the selected filters into a service request whose result is a Triple of max quantity,
 * restaurants and request id. saveCallResult stores the restaurants, merging in cached configs,
 * and then writes the list entries by restaurant id. loadFromDb reads the list back through
 * restaurantListDao. Page 1 clears the stored list first, so later pages add to it.
 */
package com.brarozo.restaurant.interactor

import android.arch.lifecycle.LiveData
import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.service.restaurant.RestaurantService
import com.brarozo.address.repository.AddressRepository
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.resource.NetworkBoundResource
import com.brarozo.core.resource.Resource
import com.brarozo.database.RestaurantDao
import com.brarozo.database.RestaurantEvaluationDao
import com.brarozo.database.RestaurantEvaluationsDao
import com.brarozo.database.RestaurantListDao
import com.brarozo.database.entity.restaurant.RestaurantListEntity
import com.brarozo.database.model.RestaurantModel
import com.brarozo.database.saveRestaurantList
import com.brarozo.home.model.SelectedFilters

class RestaurantListRepository(
    private val appExecutors: AppExecutors,
    private val restaurantService: RestaurantService,
    private val restaurantDao: RestaurantDao,
    private val restaurantListDao: RestaurantListDao,
    private val restaurantEvaluationDao: RestaurantEvaluationDao,
    private val restaurantEvaluationsRequestDao: RestaurantEvaluationsDao,
    private val addressDao: AddressRepository) : RestaurantListSource {

    override fun loadRestaurants(locationId: Long, page: Int, selectedFilters: SelectedFilters): LiveData<Resource<List<RestaurantModel>>> {
        return object : NetworkBoundResource<List<RestaurantModel>, Triple<Int, List<RestaurantResponse>, String>> (appExecutors) {
            override fun saveCallResult(response: Triple<Int, List<RestaurantResponse>, String>, fromDb: List<RestaurantModel>?) {
                // Builds the rows to store from the response and the cached models passed in as
                // fromDb; only the config field can change.
                val restaurants = response.second.map { restaurant ->
                    if (restaurant.config != null && restaurant.config?.isEmpty() != true) {
                        restaurant
                    } else {
                        // Keep the cached config when the response brings none
                        val oldRestaurant = fromDb?.lastOrNull { it.restaurantEntity.uuid == restaurant.uuid }
                        // If fromDb has several models with the same uuid, lastOrNull picks the
                        // last; with no cached match, the response's null or empty config is kept.
                        val config = oldRestaurant?.restaurantEntity?.config ?: restaurant.config
                        restaurant.copy(config = config)
                    }
                }

                // Restaurant rows are written before the list rows that refer to them by id.
                restaurantDao.saveRestaurantList(restaurants)

                // A new first page replaces the stored list, while pages 2 and up add to what
                // earlier pages stored; without the delete a refresh would keep old entries.
                if (page == 1) {
                    restaurantListDao.deleteAll()
                }
                // Built from the raw response rather than the merged list; only ids are used, so
                // the config merge does not matter here.
                restaurantListDao.saveRestaurantList(response.second.map { restaurant ->
                    RestaurantListEntity(restaurantId = restaurant.id)
                })
            }

            /**
             * The third element of the Triple is passed on as the request id.
             */
            override fun getRequestId(response: Triple<Int, List<RestaurantResponse>, String>): String? = response.third

            /**
             * The first element of the Triple is passed on as the maximum quantity.
             */
            override fun getMaxQuantity(response: Triple<Int, List<RestaurantResponse>, String>): Int? = response.first

            override fun loadFromDb(): LiveData<List<RestaurantModel>> {
                return restaurantListDao.getRestaurantList()
            }

            override fun createCall(): WebServiceResponse<Triple<Int, List<RestaurantResponse>, String>> {
                val cuisineIds = selectedFilters.cuisines
                val paymentIds = selectedFilters.payments
                val orderId = selectedFilters.sort.code
                // Free delivery is requested only when the selected delivery codes contain "FDL".
                val isFreeDelivery = selectedFilters.deliveries.contains("FDL")

                // groupOnGrid and withCashback are fixed for every call; only location, page and
                // the filters vary.
                return restaurantService.fetchRestaurantList(
                    RestaurantService.Filter(locationId,
                        groupOnGrid = false,
                        withCashback = true,
                        page = page,
                        cuisineTypes = cuisineIds,
                        paymentType = paymentIds,
                        sort = orderId,
                        freeDeliveryFee = isFreeDelivery))
            }

        }.asLiveData()
    }
}
