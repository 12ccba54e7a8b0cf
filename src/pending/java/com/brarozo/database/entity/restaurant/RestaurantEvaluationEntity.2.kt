package com.brarozo.database.entity.restaurant

import br.com.miretec.webservice.response.restaurant.EvaluationCriteria
import br.com.miretec.webservice.response.restaurant.EvaluationItem
import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluation
import com.brarozo.database.model.RestaurantEvaluationModel

/**
 * Returns null when the remote evaluation has no date or no customer, so callers must drop such
 * evaluations rather than store them.
 */
fun RemoteRestaurantEvaluation.toRestaurantEvaluationEntity(
    totalEvaluations: Int? = null
): RestaurantEvaluationEntity? {
    val date = this.date ?: return null
    val customer = this.customer ?: return null

    // Averages only restaurant-facing criteria of type "1-5"; a missing item list yields 0.0. An
    // empty filtered list makes average() return NaN, not 0.0, e.g. items present but none
    // restaurant-facing.
    val rating = evaluationItems?.filter { item ->
        item.evaluationCriteria.isEvaluatingRestaurant && item.evaluationCriteria.type == "1-5"
    }?.map { item ->
        item.grade
    }?.average() ?: 0.0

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
 * Rebuilds a single synthetic criterion carrying the stored average, so a round trip keeps the
 * rating but loses the per-criterion grades and titles.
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
                evaluationPoint = null,
                score = null,
                isEvaluatingRestaurant = true
            )
        )
    ),
    customer = restaurantEvaluationEntity.customer.toCustomer(),
    comment = restaurantEvaluationEntity.comment,
    reply = restaurantEvaluationEntity.reply
)
