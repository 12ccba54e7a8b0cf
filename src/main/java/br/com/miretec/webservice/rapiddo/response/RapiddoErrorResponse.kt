/*
 * Jackson-mapped error body: http_status becomes code, and user_message becomes message.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoErrorResponse (
        @JsonProperty("http_status")
        val code: Int,
        @JsonProperty("user_message")
        val message: String)
