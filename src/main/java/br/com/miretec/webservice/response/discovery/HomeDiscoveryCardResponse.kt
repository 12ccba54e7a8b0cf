/*
 * Shapes one home discovery card for JSON, renaming several properties and reusing the content and
 * display enums.
 */
package br.com.miretec.webservice.response.discovery

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class HomeDiscoveryCardResponse(
    @JsonProperty("listId")
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String?,
    @JsonProperty("type")
    val contentType: DiscoveryContentType,
    @JsonProperty("imageURL")
    val imageUrl: String?,
    val displayType: DiscoveryDisplayType?,
    val showSeeMore: Boolean?,
    @JsonProperty("discoveryContents")
    val contents: List<DiscoveryContentResponse>?,
    @JsonProperty("searchId")
    val requestId: String?,
    @JsonProperty("shouldHideName")
    val shouldHideName: Boolean?
)
