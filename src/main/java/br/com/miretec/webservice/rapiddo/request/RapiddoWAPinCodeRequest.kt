/*
 * Request body that Gson serializes as a PIN, its phone number and session_id.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoWAPinCodeRequest(
    @SerializedName("session_id") val sessionId: String,
    val pin: String,
    val phone: String
)
