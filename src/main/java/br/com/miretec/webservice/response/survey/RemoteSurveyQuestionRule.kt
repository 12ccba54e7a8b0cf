/*
 * Serializable rule whose fields are all nullable: an action, condition option strings and a
 * target question id.
 */
package br.com.miretec.webservice.response.survey

import java.io.Serializable

class RemoteSurveyQuestionRule : Serializable {

    var action: String? = null

    var conditionOptions: List<String>? = null

    var targetQuestionId: String? = null
}
