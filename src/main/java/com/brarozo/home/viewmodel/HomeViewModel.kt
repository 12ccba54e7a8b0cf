/*
 * Builds one stream of home content from the login state, the current address, the selected
 * filters, page requests and a page number. Any change in these sources reruns combine through
 * switchMap, which fetches through HomeFeed and passes the last successful content as the cache.
 * homeData and locationName are written by combine and read on the next fetch, so results from
 * earlier pages feed later ones. requestNextPage and refresh are the only public ways to change
 * the page being loaded.
 */
package com.brarozo.home.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.brarozo.address.data.Address
import com.brarozo.address.repository.AddressRepository
import com.brarozo.core.resource.Resource
import com.brarozo.home.di.HomeFeed
import com.brarozo.home.model.SelectedFilters
import com.brarozo.home.model.SingleHomeContent
import com.brarozo.login.facebook.AccountUseCases
import com.brarozo.toolkit.livedata.chainSource2
import com.brarozo.toolkit.livedata.chainSource3
import com.brarozo.toolkit.livedata.chainSource4
import com.brarozo.toolkit.livedata.chainSource5
import com.brarozo.toolkit.livedata.map
import com.brarozo.toolkit.livedata.singleSource

class HomeViewModel(
    private val singleHomeBusiness: HomeFeed,
    private val accountUseCases: AccountUseCases,
    private val addressUseCases: AddressRepository
) : ViewModel() {

    /**
     * Both values are read once, when the view model is built, and this class never posts to them
     * again.
     */
    private val loggedIn: LiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(accountUseCases.isLoggedIn) }
    private val address: LiveData<Address> = MutableLiveData<Address>().apply { postValue(addressUseCases.currentAddress) }
    private val filters = MutableLiveData<SelectedFilters>().apply { value = SelectedFilters() }

    /**
     * When requesting a next page, the observable pageRequests triggers a new page request
     */
    private val pageRequests = MutableLiveData<Int>()

    private val pageNumber = MutableLiveData<Int>().apply { value = 0 }

    /**
     * The most recent fetched homeContent
     */
    private var homeData: SingleHomeContent? = null

    private var locationName: String? = null

    /**
     * Posts the number of the page after the last one requested.
     */
    fun requestNextPage() {
        // With no request yet the value is null, so the first call posts 1 + 1 = 2. After refresh
        // posts 1, the next call also gives 2, then 3.
        pageRequests.value = (pageRequests.value ?: 1) + 1
    }

    fun refresh() {
        // Posting 1 restarts paging from the first page, whatever page was loaded before.
        pageRequests.value = 1
    }

    private fun combine(
        loggedIn: Boolean,
        address: Address,
        selectedFilters: SelectedFilters,
        currentPage: Int,
        pageNumber: Int
    ): LiveData<Resource<SingleHomeContent>> = with(address) {
        // refresh follows the login flag, and cache is the content from the last successful fetch,
        // or null before any fetch succeeds.
        singleHomeBusiness.fetch(
            refresh = loggedIn,
            locationId = location.locationId(),
            page = currentPage,
            selectedFilters = selectedFilters,
            cache = homeData
        ).map {
            // Only successful results replace homeData, so a failed page keeps the earlier content
            // as the cache for the next fetch.
            if (it.isSuccess) {
                homeData = it.data
                locationName = homeData?.restaurantList?.requestId
            }
            // Every result, successful or not, is passed on through toNextPage with the page it
            // was fetched for.
            it.toNextPage(currentPage)
        }
    }

    /**
     * Reloads the home content whenever a source changes; a new address resets
     * the filters and new filters request the first page again.
     */
    val homeState: LiveData<Resource<SingleHomeContent>> = singleSource(loggedIn)
        .chainSource2(address) { filters.value = SelectedFilters() }
        .chainSource3(filters) { pageRequests.value = 1 }
        .chainSource4(pageRequests)
        .chainSource5(pageNumber)
        .switchMap(this@HomeViewModel::combine)
}
