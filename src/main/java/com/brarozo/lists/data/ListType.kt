/*
 * Enumerates list kinds; ContentList parcels them by their name.
 */
package com.brarozo.lists.data

/**
 * Kind of content a list holds; INVALID is the kind with no list behind it.
 */
enum class ListType {
    LIST,
    RESTAURANT,
    DISH,
    INVALID
}
