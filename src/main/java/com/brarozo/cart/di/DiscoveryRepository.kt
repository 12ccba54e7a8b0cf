package com.brarozo.cart.di

import android.arch.lifecycle.LiveData
import com.brarozo.core.resource.Resource
import com.brarozo.home.model.CompleteDiscoveryList

interface DiscoveryRepository {

    /**
     * Emits the home discovery lists for a location together with the variant in the answer,
     * which may be null.
     */
    fun getHomeDiscoveries(locationId: Long): LiveData<Resource<Pair<List<CompleteDiscoveryList>, String?>>>

}
