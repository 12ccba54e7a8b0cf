/*
 * Describes one cuisine with count, logo and color, optionally linking a CuisineGroupResponse
 * whose list holds cuisines in turn.
 */
package br.com.miretec.webservice.response.search

data class CuisineResponse(
        val code: String?,
        val name: String?,
        val qty: Int?,
        val logoUrl: String?,
        val color: String?,
        val group: CuisineGroupResponse?
)
