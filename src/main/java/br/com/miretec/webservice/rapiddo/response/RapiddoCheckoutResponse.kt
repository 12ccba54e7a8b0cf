/*
 * Jackson-mapped checkout result with the order_id and a nested status_config object, both
 * non-null.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoCheckoutResponse(
        @JsonProperty("order_id") val orderId: String,
        @JsonProperty("status_config") val statusConfig: RapiddoCheckoutStatusConfigResponse
)
