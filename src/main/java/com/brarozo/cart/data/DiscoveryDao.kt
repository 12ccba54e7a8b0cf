package com.brarozo.cart.data

import android.arch.lifecycle.LiveData
import com.brarozo.home.model.DiscoveryCategory
import com.brarozo.home.model.DiscoveryEntity
import com.brarozo.home.model.DiscoveryItemEntity
import com.brarozo.home.model.DiscoveryMenuItemEntity
import com.brarozo.home.model.RestaurantDetailModel
import com.brarozo.home.model.RestaurantSectionModel

/**
 * Storage operations for discovery data. observeOrder returns LiveData, so observers get the
 * stored sections again whenever they change, not just once.
 */
interface DiscoveryDao {
    fun insertOrder(items: DiscoveryCategory)

    fun deleteOrder(category: DiscoveryCategory)

    fun observeOrder(order: DiscoveryCategory): LiveData<List<RestaurantSectionModel>>


    fun insertItems(items: List<DiscoveryEntity>)

    fun deleteItems(items: List<DiscoveryItemEntity>)

    fun insertAddresses(items: List<DiscoveryMenuItemEntity>)

    fun deleteByIds(itemIds: List<String>)

    fun loadItems(users: List<Long>): List<RestaurantDetailModel>

}
