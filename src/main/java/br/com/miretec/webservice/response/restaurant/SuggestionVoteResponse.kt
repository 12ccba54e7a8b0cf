/*
 * Pairs a suggestion vote's id with an email, both optional.
 */
package br.com.miretec.webservice.response.restaurant

data class SuggestionVoteResponse(
        val id: Long?,
        val email: String?
)
