/*
 * Serializable survey question carrying only its order, which is 0 until set.
 */
package br.com.miretec.webservice.response.survey

import java.io.Serializable

/**
 * A question of a survey; order is its position in the survey.
 */
class RemoteSurveyQuestion : Serializable {

    var order: Int = 0
}
