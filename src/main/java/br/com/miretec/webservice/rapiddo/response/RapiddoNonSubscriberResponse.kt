package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A response from the server when the user is a common (non-subscribed)
 */
data class RapiddoNonSubscriberResponse(
        @JsonProperty("subscribe_link")
        val subscribeLink: String,
        @JsonProperty("subscribe_banner")
        val subscribeBanner: String,
        @JsonProperty("subscribe_banner_type")
        val subscribeBannerType: String,
        @JsonProperty("subscribe_banner_background")
        val subscribeBannerBackground: String?,
        @JsonProperty("subscriber_price")
        val subscriberPrice: Float?,
        @JsonProperty("subscriber_show_info_before_link")
        val showInfoBeforeLink: Boolean? = true
)
