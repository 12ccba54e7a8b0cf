/*
 * Holds an account's identity, contact phones, password and login type; only loginType lacks a
 * default, so every caller must pass it.
 */
package com.brarozo.database.entity.restaurant

import com.brarozo.database.model.LoginType
import com.brarozo.database.model.Phone

import java.io.Serializable

data class Account(
        var id: Long = 0,
        var uuid: String = "",
        val name: String = "",
        val email: String = "",
        val facebookId: String? = null,
        val document: String = "",
        val phones: List<Phone> = emptyList(),
        val password: String? = null,
        val loginType: LoginType?

) : Serializable {
    companion object {
        /**
         * Blank account with all defaults, except that facebookId is empty rather than null.
         */
        fun emptyAccount() = Account(
                facebookId = "",
                loginType = null
        )
    }
}
