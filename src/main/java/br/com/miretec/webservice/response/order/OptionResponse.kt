/*
 * Describes one selectable option, where id, title and description may each be absent.
 */
package br.com.miretec.webservice.response.order

data class OptionResponse(
        val id: Int?,
        val title: String?,
        val description: String?
)
