/*
 * Carries a customer's evaluation of an order, with its comment, the restaurant's reply,
 * moderation state and evaluation items, all optional and mutable.
 */
package br.com.miretec.webservice.response.restaurant

import br.com.miretec.webservice.response.order.OrderResponse
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Every property defaults to null; date maps to the JSON key orderDeliveryDate and evaluationItems
 * to evaluationItens.
 */
data class Evaluation(
    var restaurant: RestaurantResponse? = null,
    var order: OrderResponse? = null,
    var orderNumber: Long? = null,
    var customer: Customer? = null,
    var commentDate: Date? = null,
    var reply: String? = null,
    var replyDate: Date? = null,
    var moderated: Boolean? = null,
    var comment: String? = null,
    var moderatedReason: String? = null,
    var status: String? = null,
    var visible: Boolean? = null,
    @JsonProperty("orderDeliveryDate")
    var date: Date? = null,
    @JsonProperty("evaluationItens")
    var evaluationItems: List<EvaluationItem>? = null
)
