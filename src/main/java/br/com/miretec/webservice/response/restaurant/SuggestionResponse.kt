/*
 * Holds one restaurant suggestion as an immutable value: location, status, vote count, contact
 * details and creation date.
 */
package br.com.miretec.webservice.response.restaurant

import java.util.Date

/**
 * Only id is non-null; any other field may be absent.
 */
data class SuggestionResponse(
        val id: Long,
        val name: String?,
        val country: String?,
        val state: String?,
        val city: String?,
        val status: String?,
        val voteCount: Int?,
        val strategicAccount: String?,
        val concatenatedRestaurantIds: String?,
        val leadCreated: String?,
        val neighbourhood: String?,
        val cuisine: String?,
        val phone: String?,
        val creationDate: Date?
)
