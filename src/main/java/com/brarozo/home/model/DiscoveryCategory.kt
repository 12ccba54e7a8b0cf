/*
 * Categories for discovery entries, with a mapper from the response category type.
 */
package com.brarozo.home.model

import br.com.miretec.webservice.response.discovery.DiscoveryCategoryType

enum class DiscoveryCategory {
    HOME,
    DISCOVERY,
    DEEP_LINK,
    CONTENT;

    companion object {

        /**
         * Only HOME maps across; null and every other type become DISCOVERY, so DEEP_LINK and
         * CONTENT never come from here.
         */
        fun fromCategoryType(type: DiscoveryCategoryType?) = when (type) {
            DiscoveryCategoryType.HOME -> HOME
            else -> DISCOVERY
        }
    }
}
