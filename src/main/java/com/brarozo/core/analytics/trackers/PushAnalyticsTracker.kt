/*
 * Declares the analytics contract for backends that also accept push tokens. It repeats
 * AnalyticsTracker's four methods instead of extending that interface.
 */
package com.brarozo.core.analytics.trackers

import com.miretec.webservice.model.account.Account
import com.brarozo.address.data.Address

interface PushAnalyticsTracker {

    fun registerPushToken(token: String)

    fun trackEvent(event: String, attributes: MutableMap<String, String>)

    fun addContextAttributes(attributes: MutableMap<String, String>)

    fun identifyUser(account: Account)

    fun setLocation(address: Address)
}
