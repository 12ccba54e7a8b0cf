/*
 * Declares storage for restaurants and their opening hours, payment options and payment types.
 * Lookups come either as observable LiveData by id, uuid, slug or id list, or as nullable
 * synchronous reads.
 */
package com.brarozo.database

import android.arch.lifecycle.LiveData
import com.brarozo.database.entity.restaurant.OpeningHourEntity
import com.brarozo.database.entity.restaurant.PaymentOptionEntity
import com.brarozo.database.entity.restaurant.PaymentTypeEntity
import com.brarozo.database.entity.restaurant.RestaurantEntity
import com.brarozo.database.model.RestaurantModel

interface RestaurantDao {

    fun saveRestaurant(restaurant: RestaurantEntity)

    fun saveOpeningHours(openingHours: List<OpeningHourEntity>)

    fun savePaymentOptions(paymentOptions: List<PaymentOptionEntity>)

    fun savePaymentType(paymentType: PaymentTypeEntity): Long

    fun clearOpeningHoursForRestaurant(restaurantId: Long)

    fun clearRestaurantPayments(restaurantId: Long)

    fun getRestaurantById(restaurantId: Long): LiveData<RestaurantModel>

    fun getRestaurantByUuid(uuid: String): LiveData<RestaurantModel>

    fun getRestaurantByUuidSync(restaurantUuid: String): RestaurantModel?

    fun getRestaurantBySlug(slug: String): LiveData<RestaurantModel>

    fun getRestaurantsById(restaurantIds: List<Long>): LiveData<List<RestaurantModel>>

    /**
     * Synchronous lookup that returns null when nothing is stored. saveRestaurantList in
     * RestaurantDaoKt calls it for each response and passes any stored entity into
     * toRestaurantEntity.
     */
    fun getRestaurantByIdSync(restaurantId: Long): RestaurantModel?

}
