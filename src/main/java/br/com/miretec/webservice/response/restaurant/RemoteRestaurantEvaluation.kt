/*
 * Holds one evaluation of an order; every field except orderNumber may be null.
 */
package br.com.miretec.webservice.response.restaurant

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Jackson reads date from "orderDeliveryDate" and evaluationItems from "evaluationItens".
 */
data class RemoteRestaurantEvaluation(
        val orderNumber: Long,
        @JsonProperty("orderDeliveryDate") val date: Date?,
        @JsonProperty("evaluationItens") val evaluationItems: List<EvaluationItem>?,
        val customer: Customer?,
        val comment: String?,
        val reply: String?
)
