package com.brarozo.home.model

import com.brarozo.toolkit.view.DishPresenter
import java.math.BigDecimal

/**
 * Adapts a stored menu item to DishPresenter.DishModel.
 */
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
    override fun getImageUrl(): String? {
        return dmi_logoUrl
    }

    override fun getTitle(): String? {
        return dmi_description
    }

    override fun getDescription(): String? {
        return dmi_details
    }

    /**
     * Base price is unitPrice and old price is unitOriginalPrice.
     */
    override fun getBasePrice(): BigDecimal? {
        return dmi_unitPrice
    }

    override fun getOldPrice(): BigDecimal? {
        return dmi_unitOriginalPrice
    }

    /**
     * Current price comes from unitMinPrice, not unitPrice.
     */
    override fun getCurrentPrice(): BigDecimal? {
        return dmi_unitMinPrice
    }
}
