/*
 * Merges two separate loads, the discovery sections and one page of restaurants, into a single
 * LiveData of home content. fetch emits a loading value at once and attaches the restaurant
 * source. Depending on page and filters, it then loads the discovery sections, replaces them with
 * an empty success, or takes them from the cache. Each completion callback stores its result in a
 * local var and calls postResult, which emits only after both are set. Each source is detached
 * after its first complete value, so it reports at most once.
 */
package com.brarozo.home.di

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import com.brarozo.cart.di.DiscoveryRepository
import com.brarozo.core.resource.Resource
import com.brarozo.home.model.CompleteDiscoveryList
import com.brarozo.home.model.RestaurantList
import com.brarozo.home.model.SelectedFilters
import com.brarozo.home.model.SingleHomeContent
import com.brarozo.restaurant.interactor.RestaurantListSource

/**
 * Keeps no state between calls; each fetch builds its own MediatorLiveData and its own local
 * results.
 */
class HomeFeedImpl(
    private val discoveryRepository: DiscoveryRepository,
    private val restaurantRepository: RestaurantListSource
) : HomeFeed {
    override fun fetch(
        refresh: Boolean,
        locationId: Long,
        page: Int,
        selectedFilters: SelectedFilters,
        cache: SingleHomeContent?
    ): LiveData<Resource<SingleHomeContent>> {

        val result = MediatorLiveData<Resource<SingleHomeContent>>().apply {
            // While loading, shows the cached content, or an empty one, with the new filters
            // already applied.
            value = Resource.loading((cache ?: SingleHomeContent()).withSelectedFilters(selectedFilters))
        }

        // Both callbacks capture these. The source that finishes second finds both set and
        // triggers the final value.
        var restaurantListResult: RestaurantListResult? = null
        var homeResult: HomeResult? = null

        observeRestaurants(locationId, page, selectedFilters, result) {
            restaurantListResult = it
            postResult(result, homeResult, restaurantListResult)
        }

        when {
            // First page with no filters, so fresh discovery sections load alongside the
            // restaurants.
            page == 1 && selectedFilters.isEmpty() -> {
                observeHomeSection(locationId, result) {
                    homeResult = it
                    postResult(result, homeResult, restaurantListResult)
                }
            }

            // With filters active, no discovery sections are loaded. An empty successful result
            // means the restaurants alone decide the outcome.
            selectedFilters.hasAnyFilter() -> {
                homeResult = HomeResult(success = true)
                postResult(result, homeResult, restaurantListResult)
            }

            // Reached when neither case above applies, for example page 2 with no filters, and
            // reuses the cached discovery list.
            cache != null -> {
                homeResult = HomeResult(cache.discoveryList, success = true)
                postResult(result, homeResult, restaurantListResult)
            }

            else -> {
                // homeResult stays null here, so postResult never replaces this error, even after
                // the restaurants load.
                result.value = Resource.error()
            }
        }

        return result
    }

    private fun observeHomeSection(
        locationId: Long,
        result: MediatorLiveData<Resource<SingleHomeContent>>,
        onResult: (HomeResult) -> Unit
    ) {
        val homeSectionSource = discoveryRepository.getHomeDiscoveries(locationId)
        result.addSource(homeSectionSource) {
            // Skips null and still-loading emissions and acts only on the first complete one.
            if (it != null && it.isComplete) {
                // Detaching here stops later emissions of the source from running onResult again.
                result.removeSource(homeSectionSource)
                when {
                    it.isError -> {
                        // A failed discovery load still counts as arrived, with an empty list.
                        // postResult never checks HomeResult.success, so the page can still
                        // succeed.
                        onResult(
                            HomeResult(
                                Pair(emptyList(), null),
                                it.message,
                                it.errorCode,
                                false
                            )
                        )
                    }

                    it.isSuccess -> {
                        onResult(
                            HomeResult(
                                it.data,
                                null,
                                null,
                                true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads one restaurant page and reports its first complete value as a RestaurantListResult,
     * then detaches the source the same way observeHomeSection does.
     */
    private fun observeRestaurants(
        locationId: Long,
        page: Int,
        selectedFilters: SelectedFilters,
        result: MediatorLiveData<Resource<SingleHomeContent>>,
        onResult: (RestaurantListResult) -> Unit
    ) {
        val addressStoresSource = restaurantRepository.loadRestaurants(
            locationId,
            page,
            selectedFilters
        )

        result.addSource(addressStoresSource) {
            if (it != null && it.isComplete) {
                result.removeSource(addressStoresSource)
                when {
                    it.isError -> {
                        onResult(
                            RestaurantListResult(
                                null,
                                it.message,
                                it.errorCode,
                                false
                            )
                        )
                    }
                    it.isSuccess -> {
                        // Wraps the page together with the filters that produced it; a missing
                        // maxQuantity becomes 0.
                        val restaurantList = RestaurantList(
                            it.data,
                            selectedFilters,
                            it.maxQuantity ?: 0,
                            it.requestId
                        )

                        onResult(
                            RestaurantListResult(
                                restaurantList,
                                null,
                                null,
                                true
                            )
                        )
                    }
                }
            }
        }
    }

    // Publishes only once both the home section and the restaurant list have arrived.
    private fun postResult(
        result: MediatorLiveData<Resource<SingleHomeContent>>,
        homeResult: HomeResult?,
        restaurantListResult: RestaurantListResult?
    ) {
        if (homeResult == null || restaurantListResult == null) return

        // Only the restaurant outcome decides between error and success. An error with no code is
        // posted with errorCode -1.
        if (restaurantListResult.success == false) {
            result.value = Resource.error(
                restaurantListResult.message,
                restaurantListResult.errorCode ?: -1
            )
        } else {
            // A null discovery result falls back to an empty list paired with null.
            result.value =
                Resource.success(SingleHomeContent(homeResult.result ?: Pair(emptyList(), null), restaurantListResult.result))
        }
    }

    /**
     * The default result is an empty list, so HomeResult(success = true) adds no sections.
     */
    data class HomeResult(
        val result: Pair<List<CompleteDiscoveryList>, String?>? = Pair(emptyList(), null),
        val message: String? = null,
        val errorCode: Int? = null,
        val success: Boolean? = null
    )

    /**
     * postResult reads success here to choose between emitting an error and emitting content.
     */
    data class RestaurantListResult(
        val result: RestaurantList? = null,
        val message: String? = null,
        val errorCode: Int? = null,
        val success: Boolean? = null
    )
}
