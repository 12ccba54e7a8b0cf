/*
 * Pairs its own id, which defaults to zero, with a restaurant id.
 */
package com.brarozo.database.entity.restaurant

data class RestaurantListEntity(
    var id: RestaurantId = 0,
    var restaurantId: RestaurantId
)
