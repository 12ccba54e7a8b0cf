/*
 * Converts a dish in both directions between the webservice ItemMenu and DishItem by copying the
 * same fifteen fields one to one, with no defaults, checks or transformations.
 */
package com.brarozo.restaurant.data

import com.miretec.webservice.model.menu.ItemMenu

/**
 * Nulls in the ItemMenu pass through unchanged, so a field the source leaves unset stays null in
 * the DishItem.
 */
fun ItemMenu.toDishItem(): DishItem {
    return DishItem(
        code = this.code,
        description = this.description,
        details = this.details,
        logoUrl = this.logoUrl,
        needChoices = this.needChoices,
        choices = this.choices,
        unitPrice = this.unitPrice,
        unitMinPrice = this.unitMinPrice,
        unitOriginalPrice = this.unitOriginalPrice,
        order = this.order,
        featured = this.featured,
        availability = this.availability,
        partnerCode = this.partnerCode,
        posCode = this.posCode,
        openingHours = this.openingHours
    )
}

fun DishItem.toItemMenu(): ItemMenu {
    // Inside apply the receiver is the new ItemMenu, so the labelled this@toItemMenu is what reads
    // the DishItem; an unlabelled code would read the new object's own property and assign it to
    // itself.
    return ItemMenu().apply {
        code = this@toItemMenu.code
        description = this@toItemMenu.description
        details = this@toItemMenu.details
        logoUrl = this@toItemMenu.logoUrl
        needChoices = this@toItemMenu.needChoices
        choices = this@toItemMenu.choices
        unitPrice = this@toItemMenu.unitPrice
        unitMinPrice = this@toItemMenu.unitMinPrice
        unitOriginalPrice = this@toItemMenu.unitOriginalPrice
        order = this@toItemMenu.order
        featured = this@toItemMenu.featured
        availability = this@toItemMenu.availability
        partnerCode = this@toItemMenu.partnerCode
        posCode = this@toItemMenu.posCode
        openingHours = this@toItemMenu.openingHours
    }
}
