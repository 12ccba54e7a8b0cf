/*
 * Request body that Gson serializes as a phone number plus session_id.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoWAPhoneRequest(
    @SerializedName("session_id") val sessionId: String,
    val phone: String
)
