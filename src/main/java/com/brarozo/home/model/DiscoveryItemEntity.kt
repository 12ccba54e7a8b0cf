/*
 * Links one content item to its parent discovery; di_id defaults to 0 when not given.
 */
package com.brarozo.home.model

data class DiscoveryItemEntity(
    val di_category: DiscoveryCategory,

    val parent_discovery_id: String,

    val discovery_list_id: String,

    val restaurant_id: Long,

    val discovery_menu_item_id: String,

    val di_id: Long = 0
)
