/*
 * Holds a topic's details together with its endpoint list and subscription as one response object.
 */
package br.com.miretec.webservice.response.account

import java.util.Date

/**
 * All properties default to null and stay mutable, so an instance can be built empty and filled
 * later.
 */
data class TopicResponse(
    var id: Long? = null,
    var companyGroup: String? = null,
    var name: String? = null,
    var description: String? = null,
    var endpoints: List<EndpointResponse>? = null,
    var active: Boolean? = null,
    var created: Date? = null,
    var updated: Date? = null,
    var subscribe: SubscribeResponse? = null
)
