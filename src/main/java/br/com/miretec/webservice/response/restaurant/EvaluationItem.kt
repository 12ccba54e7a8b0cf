/*
 * Pairs a float grade with the criterion it was given under.
 */
package br.com.miretec.webservice.response.restaurant

data class EvaluationItem(val grade: Float,
                          val evaluationCriteria: EvaluationCriteria)
