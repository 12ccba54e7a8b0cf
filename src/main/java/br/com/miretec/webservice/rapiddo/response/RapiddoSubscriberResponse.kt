/*
 * Pairs a subscription info block with a price label; both are read from snake_case JSON keys.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoSubscriberResponse(
        @JsonProperty("subscription_info") val subscriptionInfo: RapiddoSubscriptionInfoResponse,
        @JsonProperty("price_label") val priceLabel: String
)
