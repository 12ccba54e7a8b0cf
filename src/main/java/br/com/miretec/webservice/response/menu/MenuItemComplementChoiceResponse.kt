/*
 * Holds one option of an item complement; details and addition are nullable, so either may be
 * absent.
 */
package br.com.miretec.webservice.response.menu

import java.math.BigDecimal

data class MenuItemComplementChoiceResponse(
    val code: String,
    val description: String,
    val details: String?,
    val unitPrice: BigDecimal,
    val availability: String,
    val enabled: Boolean,
    val addition: BigDecimal?
)
