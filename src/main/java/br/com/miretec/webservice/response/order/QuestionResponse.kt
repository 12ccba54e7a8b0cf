/*
 * Pairs one question's id, optional title and required flag with its answer.
 */
package br.com.miretec.webservice.response.order

data class QuestionResponse(
    val id: Int,
    val title: String?,
    val required: Boolean,
    val answer: AnswerResponse
)
