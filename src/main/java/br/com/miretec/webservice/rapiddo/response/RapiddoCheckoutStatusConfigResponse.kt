/*
 * Jackson binds the JSON keys timeout and interval into two Long values.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoCheckoutStatusConfigResponse(
    @JsonProperty("timeout") val timeout: Long,
    @JsonProperty("interval") val interval: Long
)
