/*
 * Stores a phone number as area code plus digits and copies it field by field to and from
 * PhoneResponse.
 */
package com.brarozo.database.model

import br.com.miretec.webservice.response.account.PhoneResponse
import java.io.Serializable

data class Phone(
    val id: Long? = null,
    val areaCode: Int,
    val phone: Long
) : Serializable {

    /**
     * Joins both parts with no separator, so area code 11 and phone 987654321 give "11987654321".
     */
    val number: String
        get() = "$areaCode$phone"

}

fun PhoneResponse.toPhone() = Phone(
    id = id,
    areaCode = areaCode,
    phone = phone
)

fun Phone.toPhoneResponse() = PhoneResponse(
    id = id,
    areaCode = areaCode,
    phone = phone
)
