/*
 * Pairs a restaurant with an optional menu item; isItemMenu tells callers which of the two to
 * open.
 */
package com.brarozo.lists.data

import com.brarozo.restaurant.data.Restaurant
import com.miretec.webservice.model.menu.ItemMenu

/**
 * One row of a content list: a restaurant, or a dish of that restaurant.
 */
class ContentListItem(
    val restaurant: Restaurant,
    val itemMenu: ItemMenu?
) {
    val isItemMenu: Boolean
        get() = itemMenu != null
}
