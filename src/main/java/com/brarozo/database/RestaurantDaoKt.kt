/*
 * Adds a bulk save to RestaurantDao. Each response is converted with toRestaurantEntity, given the
 * stored entity when getRestaurantByIdSync finds one (otherwise null), and then saved on its own.
 */
@file:JvmName("RestaurantDaoKt")

package com.brarozo.database

import br.com.miretec.webservice.response.restaurant.RestaurantResponse
import com.brarozo.database.entity.restaurant.toRestaurantEntity

fun RestaurantDao.saveRestaurantList(restaurantsLists: List<RestaurantResponse>) {
    for (restaurantByDistance in restaurantsLists) {
        val restaurantModel = getRestaurantByIdSync(restaurantByDistance.id)

        saveRestaurant(
                restaurant = restaurantByDistance.toRestaurantEntity(restaurantModel?.restaurantEntity))
    }
}
