/*
 * Endpoint record whose fields are all optional and mutable, each defaulting to null.
 */
package br.com.miretec.webservice.response.account

import java.util.Date

data class EndpointResponse(
        var id: Long? = null,
        var type: String? = null,
        var description: String? = null,
        var active: Boolean? = null,
        var created: Date? = null,
        var updated: Date? = null
)
