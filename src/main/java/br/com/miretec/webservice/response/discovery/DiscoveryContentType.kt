/*
 * Kinds of discovery content, list, restaurant or dish, serialized under their own names.
 */
package br.com.miretec.webservice.response.discovery

import com.fasterxml.jackson.annotation.JsonProperty

enum class DiscoveryContentType {
    @JsonProperty("LIST")
    LIST,

    @JsonProperty("RESTAURANT")
    RESTAURANT,

    @JsonProperty("DISH")
    DISH
}
