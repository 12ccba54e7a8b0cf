/*
 * A customer's topic subscription with its subscribed endpoints; every field defaults to null, so
 * it can be built empty.
 */
package br.com.miretec.webservice.response.account

import java.util.Date

data class SubscribeResponse(
        var id: Long? = null,
        var topic: TopicResponse? = null,
        var customer: AccountResponse? = null,
        var subscribeEndpoint: List<SubscribeEndpointResponse>? = null,
        var created: Date? = null,
        var updated: Date? = null,
        var unsubscribed: Boolean? = null
)
