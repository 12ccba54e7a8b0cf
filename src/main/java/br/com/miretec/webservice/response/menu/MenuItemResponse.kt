/*
 * Holds one menu item with BigDecimal prices; its complement groups are read from the JSON key
 * "choices", so Kotlin and wire names differ.
 */
package br.com.miretec.webservice.response.menu

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class MenuItemResponse(
    val code: String,
    @param:JsonProperty("choices")
    val complements: List<MenuItemComplementResponse>?,
    val description: String?,
    val details: String?,
    val logoUrl: String?,
    val needChoices: Boolean,
    val unitPrice: BigDecimal,
    val unitOriginalPrice: BigDecimal?,
    val unitMinPrice: BigDecimal?,
    val order: Int,
    val availability: String?,
    val enabled: Boolean?
)
