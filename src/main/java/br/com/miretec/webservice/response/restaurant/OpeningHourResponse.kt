/*
 * Gives one weekday's opening and closing times as java.util.Date values.
 */
package br.com.miretec.webservice.response.restaurant

import java.util.Date

data class OpeningHourResponse(
        val dayOfWeek: String,
        val openingTime: Date,
        val closingTime: Date)
