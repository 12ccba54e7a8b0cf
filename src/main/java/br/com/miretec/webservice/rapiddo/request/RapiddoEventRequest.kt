/*
 * Describes one event tied to a session, with its properties, platform, app version and user data;
 * the paired Jackson and Gson annotations give both libraries the same snake_case JSON keys.
 */
package br.com.miretec.webservice.rapiddo.request

import br.com.miretec.webservice.toolkit.JSONUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * When time is omitted, the constructor stamps System.currentTimeMillis(), the creation moment in
 * epoch milliseconds.
 */
data class RapiddoEventRequest(
    @JsonProperty("session_id")
    @SerializedName("session_id")
    val sessionId: String,
    @JsonProperty("event_type")
    @SerializedName("event_type")
    val eventType: String,
    @JsonProperty("event_properties")
    @SerializedName("event_properties")
    val eventProperties: Map<String, Any>,
    @JsonProperty("time")
    @SerializedName("time")
    val time: Long = System.currentTimeMillis(),
    @JsonProperty("platform")
    @SerializedName("platform")
    val platform: String,
    @JsonProperty("insert_id")
    @SerializedName("insert_id")
    val insertId: String,
    @JsonProperty("app_version")
    @SerializedName("app_version")
    val appVersion: String,
    @JsonProperty("user_id")
    @SerializedName("user_id")
    val userId: String?,
    @JsonProperty("user_properties")
    @SerializedName("user_properties")
    val userProperties: Map<String, String>
) {
    companion object {
        /**
         * Delegates to JSONUtils.getObject with this class token and returns its nullable result
         * unchanged, so callers must handle null.
         */
        fun parse(event: String): RapiddoEventRequest? {
            return JSONUtils.getObject(event, RapiddoEventRequest::class.java)
        }
    }
}
