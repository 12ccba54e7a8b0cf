/*
 * Carries an order status code, with an optional order number and date.
 */
package br.com.miretec.webservice.response.order

import java.util.Date

data class OrderStatusResponse(
    val code: String,

    val orderNumber: Long? = null,

    val date: Date? = null
)
