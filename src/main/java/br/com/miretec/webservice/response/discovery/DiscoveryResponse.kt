/*
 * Describes one discovery list with its metadata and optional nested contents; contentType,
 * quantity and previewCount are required while category, texts and flags may be null.
 */
package br.com.miretec.webservice.response.discovery

data class DiscoveryResponse(
    val id: String,
    val name: String,
    val category: DiscoveryCategoryType?,
    val contentType: DiscoveryContentType,
    val description: String?,
    val longDescription: String?,
    val imageUrl: String?,
    val quantity: Int,
    val previewCount: Int,
    val showSeeMore: Boolean?,
    val shouldHideName: Boolean?,
    val contents: List<DiscoveryContentResponse>?
)
