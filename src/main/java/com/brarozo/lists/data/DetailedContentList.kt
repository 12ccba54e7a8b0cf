/*
 * Exposes only the name and the loaded items that a list screen needs.
 */
package com.brarozo.lists.data

/**
 * A content list with its items loaded.
 */
interface DetailedContentList {
    val name: String
    val items: List<ContentListItem>
}
