/*
 * Holds one menu dish as an immutable value in which every field is nullable and defaults to null,
 * so a dish can be built from partial data.
 */
package com.brarozo.restaurant.data

import com.miretec.webservice.model.menu.Garnish
import com.miretec.webservice.model.menu.ItemAvailability
import java.math.BigDecimal

data class DishItem(
    val code: String? = null,
    val description: String? = null,
    val details: String? = null,
    val logoUrl: String? = null,
    val needChoices: Boolean? = null,
    val choices: List<Garnish>? = null,
    val unitPrice: BigDecimal? = null,
    val unitMinPrice: BigDecimal? = null,
    val unitOriginalPrice: BigDecimal? = null,
    val order: Int? = null,
    val featured: Boolean? = null,
    val availability: ItemAvailability? = null,
    val partnerCode: String? = null,
    val posCode: String? = null,
    val openingHours: List<com.miretec.webservice.model.menu.OpeningHour>? = null
)
