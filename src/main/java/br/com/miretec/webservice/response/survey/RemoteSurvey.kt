/*
 * Holds a survey template's identifier, version and questions; assigning questions stores them
 * sorted ascending by order.
 */
package br.com.miretec.webservice.response.survey

import java.io.Serializable

class RemoteSurvey : Serializable {

    var templateUuid: String? = null

    var version: String? = null

    var questions: List<RemoteSurveyQuestion> = emptyList()
        set(value) {
            field = value.sortedBy { it.order }
        }
}
