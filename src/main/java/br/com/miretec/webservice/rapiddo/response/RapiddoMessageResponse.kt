/*
 * A title and description pair, each read from the JSON key of the same name, and neither is
 * nullable.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoMessageResponse(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("description")
        val description: String
)
