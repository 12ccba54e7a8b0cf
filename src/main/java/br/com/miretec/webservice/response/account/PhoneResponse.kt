/*
 * One phone: area code and number are required, the id is optional.
 */
package br.com.miretec.webservice.response.account

data class PhoneResponse(
        val id: Long?,
        val areaCode: Int,
        val phone: Long
)
