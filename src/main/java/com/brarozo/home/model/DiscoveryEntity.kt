/*
 * Holds one discovery entry's metadata in app-side form, built by the mappers from response
 * objects.
 */
package com.brarozo.home.model

data class DiscoveryEntity(
    val id: String,

    val category: DiscoveryCategory,
    val contentType: DiscoveryContentKind,
    val name: String,
    val description: String?,
    val longDescription: String?,
    val imageUrl: String?,
    val showSeeMore: Boolean,
    val displayType: DiscoveryDisplayKind,
    val shouldHideName: Boolean
)
