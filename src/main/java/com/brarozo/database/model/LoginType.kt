/*
 * Lists the four ways a user can log in to an account.
 */
package com.brarozo.database.model

enum class LoginType {
    LOGIN,
    LOGIN_FACEBOOK,
    LOGIN_ACCOUNTKIT_PHONE,
    LOGIN_ACCOUNTKIT_EMAIL
}
