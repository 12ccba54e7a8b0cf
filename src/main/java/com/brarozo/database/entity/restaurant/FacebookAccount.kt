/*
 * Holds an email and an external token, with a name that may be null.
 */
package com.brarozo.database.entity.restaurant

data class FacebookAccount(
    val name: String?,
    val email: String,
    val externalToken: String
)
