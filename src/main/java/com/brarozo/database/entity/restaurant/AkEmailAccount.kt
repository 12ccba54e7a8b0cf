/*
 * Holds an email address paired with an external token, as an immutable value.
 */
package com.brarozo.database.entity.restaurant

data class AkEmailAccount(
    val email: String,
    val externalToken: String
)
