/*
 * Holds an evaluation request's id, which defaults to zero, and its order number.
 */
package com.brarozo.database.entity.restaurant

data class RestaurantEvaluationsRequestEntity(
    var id: RestaurantId = 0,

    var orderNumber: RestaurantOrderNumber
)
