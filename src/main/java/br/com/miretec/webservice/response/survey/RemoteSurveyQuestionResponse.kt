/*
 * Serializable record of a template identifier, a type string and its answer entries.
 */
package br.com.miretec.webservice.response.survey

import java.io.Serializable

class RemoteSurveyQuestionResponse(
    val templateUuid: String,
    val answers: List<RemoteSurveyQuestionAnswerResponse>,
    val type: String
) : Serializable
