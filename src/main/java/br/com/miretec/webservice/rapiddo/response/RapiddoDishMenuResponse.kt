/*
 * Menu for a date with a category list, in which only notes is nullable.
 */
package br.com.miretec.webservice.rapiddo.response

data class RapiddoDishMenuResponse (
    val date: String,
    val notes: String?,
    val categories: List<RapiddoCategoryResponse>,
    val timeRemaining: Long,
    val timeAlarmBelow: Long
)
