/*
 * Stores a discovery menu item's fields and exposes them through the DishPresenter.DishModel
 * interface.
 */
package com.brarozo.home.model

import com.brarozo.toolkit.view.DishPresenter
import java.math.BigDecimal

data class DiscoveryMenuItemEntity(
    val dmi_code: String,

    val dmi_description: String?,
    val dmi_details: String?,
    val dmi_logoUrl: String?,
    val dmi_needChoices: Boolean?,
    val dmi_unitPrice: BigDecimal?,
    val dmi_unitOriginalPrice: BigDecimal?,
    val dmi_unitMinPrice: BigDecimal?
) : DishPresenter.DishModel {
    override val imageUrl: String?
        get() = dmi_logoUrl

    override val title: String?
        get() = dmi_description

    override val description: String?
        get() = dmi_details

    /**
     * Only basePrice is non-null: a missing unit price is shown as zero.
     */
    override val basePrice: BigDecimal
        get() = dmi_unitPrice ?: BigDecimal.ZERO

    override val oldPrice: BigDecimal?
        get() = dmi_unitOriginalPrice

    /**
     * currentPrice reads the minimum unit price, not the unit price.
     */
    override val currentPrice: BigDecimal?
        get() = dmi_unitMinPrice
}
