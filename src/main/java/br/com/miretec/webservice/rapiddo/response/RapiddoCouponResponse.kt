/*
 * Jackson builds this coupon from a JSON object; the annotations map its snake_case keys onto
 * camelCase properties.
 */
package br.com.miretec.webservice.rapiddo.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RapiddoCouponResponse (
    @JsonProperty("name") val name: String,
    @JsonProperty("code") val code: String,
    @JsonProperty("external_identifier") val externalId: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String,
    @JsonProperty("amount_discount") val amountDiscount: Int,
    @JsonProperty("is_removable") val isRemovable: Boolean,
    @JsonProperty("display") val display: Boolean
)
