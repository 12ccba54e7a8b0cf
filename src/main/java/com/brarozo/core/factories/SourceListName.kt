/*
 * Source-list names, each carrying the string persisted for it.
 */
package com.brarozo.core.factories

enum class SourceListName(val value: String) {
    SEARCH_RESTAURANT("Search Restaurant"),
    SEARCH_DISH("Search Dish"),
    UNKNOWN("")
}
