package com.brarozo.database.entity.restaurant

import java.util.Date

/**
 * totalEvaluations stays null unless the caller supplies a count.
 */
data class RestaurantEvaluationEntity(
    val orderNumber: Long,
    val evaluationDate: Date,
    val customer: EvaluationAccount,
    val comment: String?,
    val reply: String?,
    val rating: Double,
    val totalEvaluations: Int? = null
)
