/*
 * Holds one menu category with its items, which Jackson reads from the JSON key "itens".
 */
package br.com.miretec.webservice.response.menu

import com.fasterxml.jackson.annotation.JsonProperty

data class MenuCategoryResponse(
    val code: String,
    @param:JsonProperty("itens")
    val items: List<MenuItemResponse>,
    val name: String,
    val order: Int,
    val template: String?
)
