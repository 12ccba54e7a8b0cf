/*
 * Kinds of discovery content, converted from the response content type and onward to the lists
 * module's ListType.
 */
package com.brarozo.home.model

import br.com.miretec.webservice.response.discovery.DiscoveryContentType
import com.brarozo.lists.data.ListType

enum class DiscoveryContentKind {
    LIST,
    RESTAURANT,
    DISH,
    RAPIDDO;

    companion object {

        /**
         * RAPIDDO is never returned from this mapping.
         */
        fun fromContentType(contentType: DiscoveryContentType) = when (contentType) {
            DiscoveryContentType.LIST -> LIST
            DiscoveryContentType.RESTAURANT -> RESTAURANT
            DiscoveryContentType.DISH -> DISH
        }

        /**
         * This when has no else branch, so adding a kind requires a new branch here.
         */
        fun toListType(contentKind: DiscoveryContentKind) = when (contentKind) {
            LIST -> ListType.LIST
            RESTAURANT -> ListType.RESTAURANT
            DISH -> ListType.DISH
            // RAPIDDO has no matching list type
            RAPIDDO -> ListType.INVALID
        }
    }
}
