package com.brarozo.cart.di

import android.arch.lifecycle.LiveData
import com.brarozo.core.resource.Resource
import com.brarozo.home.model.CompleteDiscoveryList

interface DiscoveryRepository {

    /**
     * Emits the home discovery lists for a page together with the cursor for the next page, which
     * may be null.
     */
    fun getHomeDiscoveries(page: Long): LiveData<Resource<Pair<List<CompleteDiscoveryList>, String?>>>

}
