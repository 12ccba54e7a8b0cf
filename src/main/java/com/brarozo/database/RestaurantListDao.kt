/*
 * Declares the cached restaurant list: a bulk save of list entries, a delete-all, an observable
 * read that returns RestaurantModel rows, and a lookup by String restaurant id.
 */
package com.brarozo.database

import android.arch.lifecycle.LiveData
import com.brarozo.database.entity.restaurant.RestaurantEntity
import com.brarozo.database.entity.restaurant.RestaurantListEntity
import com.brarozo.database.model.RestaurantModel

interface RestaurantListDao {

    fun saveRestaurantList(list: List<RestaurantListEntity>)

    fun deleteAll()

    fun getRestaurantList(): LiveData<List<RestaurantModel>>

    fun getRestaurantById(restaurantId: String): LiveData<RestaurantEntity>

}
