/*
 * Lists discovery categories; HOME is the only one, serialized as its name.
 */
package br.com.miretec.webservice.response.discovery

import com.fasterxml.jackson.annotation.JsonProperty

enum class DiscoveryCategoryType {
    @JsonProperty("HOME")
    HOME
}
