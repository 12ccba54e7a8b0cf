/*
 * Holds one complement group of a menu item, whose options Jackson reads from the JSON key
 * "garnishItens".
 */
package br.com.miretec.webservice.response.menu

import com.fasterxml.jackson.annotation.JsonProperty

data class MenuItemComplementResponse(
    val code: String,
    @param:JsonProperty("garnishItens")
    val choices: List<MenuItemComplementChoiceResponse>?,
    val name: String,
    val min: Int,
    val max: Int,
    val order: Int,
    val availability: String,
    val enabled: Boolean
)
