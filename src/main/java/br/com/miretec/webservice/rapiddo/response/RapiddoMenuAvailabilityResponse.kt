/*
 * Pairs a today string with per-day entries, and dates defaults to an empty list.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoMenuAvailabilityResponse(
        var today: String,
        var dates: List<RapiddoMealDayResponse> = emptyList()
)
