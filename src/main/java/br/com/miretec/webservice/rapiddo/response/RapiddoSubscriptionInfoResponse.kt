/*
 * Describes a subscription by title, subtitle and remaining uses, each read from its named JSON
 * key.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoSubscriptionInfoResponse(
        @JsonProperty("title") val title: String,
        @JsonProperty("subtitle") val subtitle: String,
        @JsonProperty("uses_left") val usesLeft: Int
)
