/*
 * Pairs a call form id with its list of questions.
 */
package br.com.miretec.webservice.response.order

data class CallFormResponse(
        val id: Int,
        val questions: List<QuestionResponse>
)
