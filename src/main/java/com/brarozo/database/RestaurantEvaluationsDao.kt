/*
 * Declares storage for restaurant evaluation requests: a delete-all, a bulk save of request
 * entities, and an observable read that returns them as RestaurantEvaluationModel lists.
 */
package com.brarozo.database

import android.arch.lifecycle.LiveData
import com.brarozo.database.entity.restaurant.RestaurantEvaluationsRequestEntity
import com.brarozo.database.model.RestaurantEvaluationModel

interface RestaurantEvaluationsDao {

    fun deleteRestaurantEvaluations()

    fun saveRestaurantEvaluations(evaluations: List<RestaurantEvaluationsRequestEntity>)

    fun getRestaurantEvaluations(): LiveData<List<RestaurantEvaluationModel>>
}
