/*
 * Layouts a discovery card may request: list, grid or three carousel variants, each serialized as
 * its constant name.
 */
package br.com.miretec.webservice.response.discovery

import com.fasterxml.jackson.annotation.JsonProperty

enum class DiscoveryDisplayType {
    @JsonProperty("LIST")
    LIST,

    @JsonProperty("GRID")
    GRID,

    @JsonProperty("FEATURED_CAROUSEL")
    FEATURED_CAROUSEL,

    @JsonProperty("CAROUSEL")
    CAROUSEL,

    @JsonProperty("SMALL_CAROUSEL")
    SMALL_CAROUSEL
}
