/*
 * Converts restaurant evaluations between the remote response shape and the local entity. An
 * incoming remote evaluation becomes an entity whose rating is the mean of its qualifying grades.
 * A stored model becomes a remote evaluation again, carrying that rating as one synthetic grade.
 */
package com.brarozo.database.entity.restaurant

import br.com.miretec.webservice.response.restaurant.EvaluationCriteria
import br.com.miretec.webservice.response.restaurant.EvaluationItem
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluation
import com.brarozo.database.model.RestaurantEvaluationModel
import java.util.Date

typealias RestaurantOrderNumber = Long

data class RestaurantEvaluationEntity(
    val orderNumber: Long,
    val evaluationDate: Date,
    val customer: EvaluationAccount,
    val comment: String?,
    val reply: String?,
    val rating: Double,
    val totalEvaluations: Int? = null
)

fun RemoteRestaurantEvaluation.toRestaurantEvaluationEntity(
    totalEvaluations: Int? = null
): RestaurantEvaluationEntity? {
    /**
     * Either missing field drops the whole evaluation as null, so callers must skip or handle it.
     */
    val date = this.date ?: return null
    val customer = this.customer ?: return null

    // Averages only restaurant-facing criteria of type "1-5"; a missing item list, or one with no
    // such criterion, yields 0.0.
    val rating = evaluationItems?.filter { item ->
        item.evaluationCriteria.isEvaluatingRestaurant && item.evaluationCriteria.type == "1-5"
    }?.map { item ->
        item.grade
    }?.ifEmpty { null }?.average() ?: 0.0

    /**
     * Trimming leaves a whitespace-only comment or reply as an empty string, not null.
     */
    return RestaurantEvaluationEntity(
        orderNumber = orderNumber,
        evaluationDate = date,
        customer = customer.toEvaluationAccount(),
        comment = comment?.trim(),
        reply = reply?.trim(),
        rating = rating,
        totalEvaluations = totalEvaluations
    )
}

/**
 * The synthetic criterion has type "1-5" and isEvaluatingRestaurant true, so
 * toRestaurantEvaluationEntity's filter keeps it. A rating of 4.5 becomes grade 4.5f and averages
 * back to 4.5, within Float precision.
 */
fun RestaurantEvaluationModel.toRestaurantEvaluationResponse(orderNumber: RestaurantOrderNumber) = RemoteRestaurantEvaluation(
    orderNumber = orderNumber,
    date = restaurantEvaluationEntity.evaluationDate,
    evaluationItems = listOf(
        EvaluationItem(
            grade = restaurantEvaluationEntity.rating.toFloat(),
            evaluationCriteria = EvaluationCriteria(
                id = 1,
                title = "",
                description = "",
                type = "1-5",
                min = null,
                max = null,
                isEvaluatingRestaurant = true
            )
        )
    ),
    customer = restaurantEvaluationEntity.customer.toCustomer(),
    comment = restaurantEvaluationEntity.comment,
    reply = restaurantEvaluationEntity.reply
)
