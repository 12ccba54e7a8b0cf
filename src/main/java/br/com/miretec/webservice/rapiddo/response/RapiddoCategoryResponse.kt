/*
 * Jackson-mapped menu category with a name, an id, its dishes and separate subscriber and
 * non_subscriber sections, either of which may be null.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoCategoryResponse(
        @JsonProperty("name") val name: String,
        @JsonProperty("id") val id: String,
        @JsonProperty("items") val items: List<RapiddoDishResponse>,
        @JsonProperty("subscriber") val subscriber: RapiddoSubscriberResponse?,
        @JsonProperty("non_subscriber") val nonSubscriber: RapiddoNonSubscriberResponse?
)
