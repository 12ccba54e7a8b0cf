/*
 * Loads one page of home content for a location and a set of filters. The result comes as a stream
 * of loading, success or error states, and a cached copy can be shown while loading.
 */
package com.brarozo.home.di

import android.arch.lifecycle.LiveData
import com.brarozo.core.resource.Resource
import com.brarozo.home.model.SelectedFilters
import com.brarozo.home.model.SingleHomeContent

interface HomeFeed {

    fun fetch(
        refresh: Boolean,
        locationId: Long,
        page: Int,
        selectedFilters: SelectedFilters,
        cache: SingleHomeContent?
    ): LiveData<Resource<SingleHomeContent>>
}
