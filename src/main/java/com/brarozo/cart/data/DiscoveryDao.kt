package com.brarozo.cart.data

import android.arch.lifecycle.LiveData
import com.brarozo.home.model.DiscoveryCategory
import com.brarozo.home.model.DiscoveryEntity
import com.brarozo.home.model.DiscoveryItemEntity
import com.brarozo.home.model.DiscoveryMenuItemEntity
import com.brarozo.home.model.RestaurantDetailModel
import com.brarozo.home.model.RestaurantSectionModel

/**
 * Storage operations for discovery data. observeDiscoveries returns LiveData, so observers get the
 * stored sections again whenever they change, not just once.
 */
interface DiscoveryDao {
    fun deleteDiscoveries(category: DiscoveryCategory)

    fun deleteDiscoveryItems(category: DiscoveryCategory)

    fun observeDiscoveries(category: DiscoveryCategory): LiveData<List<RestaurantSectionModel>>


    fun insertDiscoveries(items: List<DiscoveryEntity>)

    fun insertDiscoveryItems(items: List<DiscoveryItemEntity>)

    fun insertMenuItems(items: List<DiscoveryMenuItemEntity>)

    fun deleteDiscoveryItemsOfParents(parentIds: List<String>)

    fun loadRestaurantDetails(itemIds: List<Long>): List<RestaurantDetailModel>

}
