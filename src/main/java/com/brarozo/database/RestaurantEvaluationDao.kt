/*
 * Declares bulk saving and single-row updating of RestaurantEvaluationEntity records.
 */
package com.brarozo.database

import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity

interface RestaurantEvaluationDao{

    fun saveEvaluations(evaluations: List<RestaurantEvaluationEntity>)

    fun updateRestaurantEvaluation(restaurantEvaluationEntity: RestaurantEvaluationEntity)

}
