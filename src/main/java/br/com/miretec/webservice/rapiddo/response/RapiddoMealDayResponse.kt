/*
 * One day's entry: the JSON date text fills dateStr, alongside the holiday and open flags.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoMealDayResponse(
        @JsonProperty("date") val dateStr: String,
        val holiday: Boolean,
        val open: Boolean)
