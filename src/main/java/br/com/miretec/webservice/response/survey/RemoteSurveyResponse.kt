/*
 * Serializable survey submission: template identifier, version, optional comment and the
 * per-question answer records.
 */
package br.com.miretec.webservice.response.survey

import java.io.Serializable

class RemoteSurveyResponse(
    val templateUuid: String,
    val version: String,
    val comment: String?,
    val answers: List<RemoteSurveyQuestionResponse>
) : Serializable
