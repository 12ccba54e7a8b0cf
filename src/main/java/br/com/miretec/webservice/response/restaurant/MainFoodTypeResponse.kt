/*
 * Carries a main food type as code, description and name strings.
 */
package br.com.miretec.webservice.response.restaurant

data class MainFoodTypeResponse(
        val code: String,
        val description: String,
        val name: String)
