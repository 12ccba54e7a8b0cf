/*
 * Customer account data with its phones; most fields are nullable, and externalToken can be
 * changed after creation.
 */
package br.com.miretec.webservice.response.account

data class AccountResponse(
        val id: Long,
        val uuid: String?,
        val name: String?,
        val password: String?,
        val facebookId: String? = null,
        val email: String?,
        val cpf: String?,
        val phones: List<PhoneResponse>?,
        var externalToken: String? = null
)
