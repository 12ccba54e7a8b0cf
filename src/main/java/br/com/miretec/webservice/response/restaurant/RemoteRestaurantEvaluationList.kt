/*
 * Wraps a list of evaluations together with a separate integer quantity.
 */
package br.com.miretec.webservice.response.restaurant

data class RemoteRestaurantEvaluationList(
        val evaluationResponses: List<RemoteRestaurantEvaluation>,
        val quantity: Int
)
