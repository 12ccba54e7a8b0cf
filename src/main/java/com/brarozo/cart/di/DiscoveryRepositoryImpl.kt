/*
 * Fetches the home discovery lists for a location on the network executor and stores them on the
 * disk executor. The stored HOME cards and items are cleared, then the cards, their nested
 * discoveries, restaurants, menu items and items are written. On the main thread the stored HOME
 * discoveries are then read once and filled out on disk. The shared result first holds loading,
 * then one error or a success pairing the lists with the response's variant.
 */
package com.brarozo.cart.di

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import br.com.miretec.webservice.service.discovery.DiscoveryService
import com.brarozo.cart.data.DiscoveryDao
import com.brarozo.core.concurrent.AppExecutors
import com.brarozo.core.resource.Resource
import com.brarozo.database.RestaurantDao
import com.brarozo.database.saveRestaurantList
import com.brarozo.home.model.CompleteDiscoveryList
import com.brarozo.home.model.DiscoveryCategory
import com.brarozo.home.model.DiscoveryContentKind
import com.brarozo.home.model.DiscoveryModel
import com.brarozo.home.model.toDiscoveryEntity
import com.brarozo.home.model.toDiscoveryItemEntity
import com.brarozo.home.model.toDiscoveryMenuItemEntity
import com.brarozo.home.model.toHomeCardEntity
import com.brarozo.login.facebook.AccountUseCases

class DiscoveryRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val discoveryDao: DiscoveryDao,
    private val discoveryService: DiscoveryService,
    private val restaurantDao: RestaurantDao,
    private val accountUseCases: AccountUseCases
) : DiscoveryRepository {

    override fun getHomeDiscoveries(locationId: Long): LiveData<Resource<Pair<List<CompleteDiscoveryList>, String?>>> {
        val result = MediatorLiveData<Resource<Pair<List<CompleteDiscoveryList>, String?>>>()
        result.value = Resource.loading()

        // A blank user id is sent as null, so no empty id reaches the service.
        val userId = accountUseCases.getUserId().let { if (it.isEmpty()) null else it }

        appExecutors.runOnNetworkIO {
            val response = discoveryService.homeDiscoveries(userId, locationId, "SPOON_ROCKET", true)

            // The variant is read before the failure check and kept in the closures so the final
            // success can return it.
            val variant = response.data?.second

            // On failure or a missing list, only an error with the service message is posted, and
            // the stored rows stay as they were.
            if (!response.isSuccessful || response.data?.first == null) {
                result.postValue(Resource.error(response.message))
                return@runOnNetworkIO
            }

            // The list is non-null here because the check above returned otherwise.
            appExecutors.runOnDiskIO {
                val response = response.data!!.first!!
                // Maps each discovery card id to its request id
                val ids = response.associate { it.id to it.requestId }
                // Old HOME cards and items are cleared before the inserts below, so cards missing
                // from this response are not left stored.
                discoveryDao.deleteDiscoveries(DiscoveryCategory.HOME)
                discoveryDao.deleteDiscoveryItems(DiscoveryCategory.HOME)

                discoveryDao.insertDiscoveries(response.map { it.toHomeCardEntity(DiscoveryCategory.HOME) })
                discoveryDao.deleteDiscoveryItemsOfParents(response.map { it.id })

                val discoveries = response.map {
                    // Nested discoveries are stored as CONTENT with their parent card's display
                    // type, and contents without a discovery are dropped.
                    it.contents.orEmpty().mapNotNull { content -> content.discovery?.toDiscoveryEntity(DiscoveryCategory.CONTENT, it.displayType) }
                        .map { discovery ->
                            val name = discovery.name
                            // A "###" name prefix marks Rapiddo content
                            if (name != null && name.startsWith("###", true)) {
                                // For example, a name "###Pizza" is stored as "Pizza" with kind
                                // RAPIDDO.
                                discovery.copy(name = name.removePrefix("###"), contentType = DiscoveryContentKind.RAPIDDO)
                            } else {
                                discovery
                            }
                        }
                }.flatten()

                discoveryDao.insertDiscoveries(discoveries)

                val restaurants = response.flatMap {
                    (it.contents?.mapNotNull { content -> content.restaurant } ?: emptyList())
                }


                restaurantDao.saveRestaurantList(restaurants)

                val menuItems = response.flatMap {
                    (it.contents?.mapNotNull { content -> content.menuItem?.toDiscoveryMenuItemEntity() } ?: emptyList())
                }

                discoveryDao.insertMenuItems(menuItems)

                // Each content, including ones without a discovery, becomes an item linked to its
                // parent card id.
                val discoveryItems = response.flatMap { item ->
                    item.contents.orEmpty()
                        .map { it.toDiscoveryItemEntity(DiscoveryCategory.HOME, item.id) }
                }

                discoveryDao.insertDiscoveryItems(discoveryItems)

                val dbResult = discoveryDao.observeDiscoveries(DiscoveryCategory.HOME)

                // MediatorLiveData.addSource must run on the main thread.
                appExecutors.runOnMainThread {

                    result.addSource(dbResult) {
                        // Removing the source on its first emission makes this a one-shot read, so
                        // later database changes do not reach the result.
                        result.removeSource(dbResult)

                        if (it == null) {
                            result.postValue(Resource.error())
                        } else {
                            appExecutors.runOnDiskIO {
                                // The item ids of each stored card are loaded back on disk,
                                // because DAO reads are kept off the main thread.
                                val discoveries = it.map { model ->
                                    val items = discoveryDao.loadRestaurantDetails(model.items.map { item -> item.di_id })

                                    DiscoveryModel(model.status, items)
                                }.map { disModel -> CompleteDiscoveryList(disModel, ids[disModel.entity.id] ?: "") }

                                result.postValue(Resource.success(Pair(discoveries, variant)))
                            }
                        }
                    }
                }
            }
        }

        return result
    }
}
