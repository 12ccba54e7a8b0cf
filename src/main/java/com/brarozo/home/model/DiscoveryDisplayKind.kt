/*
 * Layout kinds for discovery sections, mapped from the response display type.
 */
package com.brarozo.home.model

import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType

enum class DiscoveryDisplayKind {
    LIST,
    GRID,
    CAROUSEL,
    SMALL_CAROUSEL;

    companion object {

        /**
         * FEATURED_CAROUSEL and CAROUSEL both collapse to CAROUSEL; null or any unlisted type
         * defaults to LIST.
         */
        fun fromDisplayType(type: DiscoveryDisplayType?) = when (type) {
            DiscoveryDisplayType.LIST -> LIST
            DiscoveryDisplayType.GRID -> GRID
            DiscoveryDisplayType.FEATURED_CAROUSEL -> CAROUSEL
            DiscoveryDisplayType.CAROUSEL -> CAROUSEL
            DiscoveryDisplayType.SMALL_CAROUSEL -> SMALL_CAROUSEL
            else -> LIST
        }
    }
}
