/*
 * Converts accounts between the web service response, evaluation, Facebook and AccountKit shapes,
 * filling missing values with defaults.
 */
package com.brarozo.database.entity.restaurant

import br.com.miretec.webservice.response.account.AccountResponse
import br.com.miretec.webservice.response.restaurant.Customer

import com.brarozo.database.model.LoginType
import com.brarozo.database.model.Phone
import com.brarozo.database.model.toPhone
import com.brarozo.database.model.toPhoneResponse

/**
 * Null strings become empty and null phones an empty list, so the Account never holds null for
 * these fields.
 */
fun AccountResponse.toAccount(loginType: LoginType) = Account(
        id = id,
        uuid = uuid ?: "",
        name = name ?: "",
        email = email ?: "",
        facebookId = facebookId,
        document = cpf ?: "",
        phones = phones?.map { it.toPhone() } ?: listOf(),
        password = password,
        loginType = loginType
)

/**
 * Reverse mapping; loginType is not carried into the response.
 */
fun Account.toAccountResponse() = AccountResponse(
        id = id,
        uuid = uuid,
        name = name,
        facebookId = facebookId,
        email = email,
        cpf = document,
        password = password,
        phones = phones.map { it.toPhoneResponse() }
)

fun Customer.toEvaluationAccount() = EvaluationAccount(
        name = name,
        facebookId = facebookId
)

fun EvaluationAccount.toCustomer() = Customer(
        name = name,
        facebookId = facebookId
)

fun FacebookAccount.toAccount() = Account(
        name = name ?: "",
        email = email,
        loginType = LoginType.LOGIN_FACEBOOK
)

fun AkAccount.toAccount(): Account {
    val phones = mutableListOf<Phone>()
    // The first two characters are the area code and the rest the number, e.g. "1133334444" gives
    // 11 and 33334444; a shorter or non-numeric phone throws.
    val ddd = phone.substring(0, 2).toInt()
    val number = phone.substring(2).toLong()
    // This local shadows the phone property from here on.
    val phone = Phone(
            areaCode = ddd,
            phone = number
    )
    phones.add(phone)
    return Account(
            phones = phones,
            loginType = LoginType.LOGIN_ACCOUNTKIT_PHONE
    )
}

fun AkEmailAccount.toAccount() = Account(
        email = email,
        loginType = LoginType.LOGIN_ACCOUNTKIT_EMAIL
)
