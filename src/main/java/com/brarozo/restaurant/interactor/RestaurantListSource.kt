/*
 * Contract for loading one page of restaurants for a location under selected filters, observed as
 * LiveData of a Resource-wrapped model list.
 */
package com.brarozo.restaurant.interactor

import android.arch.lifecycle.LiveData
import com.brarozo.core.resource.Resource
import com.brarozo.database.model.RestaurantModel
import com.brarozo.home.model.SelectedFilters

interface RestaurantListSource {
    fun loadRestaurants(locationId: Long, page: Int, selectedFilters: SelectedFilters)
            : LiveData<Resource<List<RestaurantModel>>>
}
