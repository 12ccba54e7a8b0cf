/*
 * Pairs a name with an optional Facebook id, which may be null.
 */
package com.brarozo.database.entity.restaurant

data class EvaluationAccount(
    val name: String,
    val facebookId: String?
)
