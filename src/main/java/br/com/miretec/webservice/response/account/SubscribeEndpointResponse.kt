/*
 * Ties one endpoint to its subscribed value and an unsubscribe flag.
 */
package br.com.miretec.webservice.response.account

data class SubscribeEndpointResponse(
        var endpoint: EndpointResponse? = null,
        var value: String? = null,
        var unsubscribed: Boolean? = null
)
