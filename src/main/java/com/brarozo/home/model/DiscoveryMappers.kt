/*
 * Converts web service discovery responses into the app-side entities. Section responses become
 * DiscoveryEntity, with category and display layout either supplied by the caller or derived.
 * Content items become DiscoveryItemEntity rows keyed to their parent discovery id, and menu items
 * become DiscoveryMenuItemEntity. Missing optional flags default to false and missing image URLs
 * to an empty string.
 */
package com.brarozo.home.model

import br.com.miretec.webservice.response.discovery.DiscoveryContentResponse
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import br.com.miretec.webservice.response.discovery.DiscoveryResponse
import br.com.miretec.webservice.response.discovery.HomeDiscoveryCardResponse
import br.com.miretec.webservice.response.menu.MenuItemResponse

/**
 * A non-null category argument overrides the response's own category. displayType is read only
 * from the parameter, never from the response, and null maps to LIST.
 */
fun DiscoveryResponse.toDiscoveryEntity(
    category: DiscoveryCategory?,
    displayType: DiscoveryDisplayType?
): DiscoveryEntity {
    return DiscoveryEntity(
        id = this.id,
        category = category ?: DiscoveryCategory.fromCategoryType(this.category),
        contentType = DiscoveryContentKind.fromContentType(this.contentType),
        name = this.name,
        description = this.description,
        longDescription = this.longDescription,
        imageUrl = this.imageUrl ?: "",
        showSeeMore = this.showSeeMore ?: false,
        displayType = DiscoveryDisplayKind.fromDisplayType(displayType),
        shouldHideName = this.shouldHideName ?: false
    )
}

/**
 * Unlike toDiscoveryEntity, this uses the card's own displayType, and longDescription is always an
 * empty string.
 */
fun HomeDiscoveryCardResponse.toHomeCardEntity(category: DiscoveryCategory): DiscoveryEntity {
    return DiscoveryEntity(
        id = this.id,
        category = category,
        contentType = DiscoveryContentKind.fromContentType(this.contentType),
        name = this.name,
        description = this.description,
        longDescription = "",
        imageUrl = this.imageUrl ?: "",
        showSeeMore = this.showSeeMore ?: false,
        displayType = DiscoveryDisplayKind.fromDisplayType(this.displayType),
        shouldHideName = this.shouldHideName ?: false
    )
}

/**
 * Each absent reference becomes a sentinel: an empty string for the list and menu item ids, and -1
 * for the restaurant id. di_id keeps its default of 0.
 */
fun DiscoveryContentResponse.toDiscoveryItemEntity(
    category: DiscoveryCategory,
    parentDiscoveryId: String
): DiscoveryItemEntity {
    return DiscoveryItemEntity(
        di_category = category,
        parent_discovery_id = parentDiscoveryId,
        discovery_list_id = this.discovery?.id.orEmpty(),
        restaurant_id = this.restaurant?.id ?: -1,
        discovery_menu_item_id = this.menuItem?.code.orEmpty()
    )
}

fun MenuItemResponse.toDiscoveryMenuItemEntity(): DiscoveryMenuItemEntity {
    return DiscoveryMenuItemEntity(
        dmi_code = this.code,
        dmi_description = this.description,
        dmi_details = this.details,
        dmi_logoUrl = this.logoUrl,
        dmi_needChoices = this.needChoices,
        dmi_unitPrice = this.unitPrice,
        dmi_unitOriginalPrice = this.unitOriginalPrice,
        dmi_unitMinPrice = this.unitMinPrice
    )
}
