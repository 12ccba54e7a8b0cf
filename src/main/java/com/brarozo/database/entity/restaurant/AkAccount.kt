/*
 * Pairs a raw phone string with an external token.
 */
package com.brarozo.database.entity.restaurant

data class AkAccount(
        val phone: String,
        val externalToken: String
)
