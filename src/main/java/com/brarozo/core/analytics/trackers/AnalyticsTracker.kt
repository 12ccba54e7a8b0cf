/*
 * Declares the contract for analytics backends: sending named events with string attributes,
 * enriching attribute maps, and setting user profile and location.
 */
package com.brarozo.core.analytics.trackers

import com.miretec.webservice.model.account.Account
import com.brarozo.address.data.Address

interface AnalyticsTracker {

    fun trackEvent(event: String, attributes: MutableMap<String, String>)

    fun addContextAttributes(attributes: MutableMap<String, String>)

    fun identifyUser(account: Account)

    fun setLocation(address: Address)
}
