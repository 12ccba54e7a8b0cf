/*
 * Groups cuisines under one described group; only the cuisines list is non-null.
 */
package br.com.miretec.webservice.response.search

data class CuisineGroupResponse(
        val id: Long?,
        val description: String?,
        val localeKey: String?,
        val cuisines: List<CuisineResponse>,
        val code: String?
)
