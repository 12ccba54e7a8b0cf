/*
 * Maps the app's analytics calls onto the Amplitude singleton. Event attributes are copied into a
 * JSONObject for logEvent, and account or address data become user properties.
 * addContextAttributes changes the caller's map in place by adding City and Period. A caller must
 * run it before trackEvent for those keys to be sent.
 */
package com.brarozo.core.analytics.trackers

import com.amplitude.api.Amplitude
import com.miretec.webservice.model.account.Account
import com.brarozo.address.data.Address
import com.brarozo.address.repository.AddressRepository
import com.brarozo.toolkit.sha256Hex
import org.json.JSONObject
import java.util.Calendar

/**
 * Sends events and user profile data to Amplitude through the Amplitude client.
 */
class AmplitudeTracker(private val addressUseCases: AddressRepository) : AnalyticsTracker {

    companion object {
        /**
         * Gender strings are upper-cased before lookup, so "m" or "Female" also match.
         */
        private val maleGenders = hashSetOf("M", "MALE")
        private val femaleGenders = hashSetOf("F", "FEMALE")
    }

    override fun trackEvent(event: String, attributes: MutableMap<String, String>) {
        val properties = JSONObject()

        attributes.forEach {
            properties.put(it.key, it.value)
        }

        Amplitude.getInstance().logEvent(event, properties)
    }

    override fun addContextAttributes(attributes: MutableMap<String, String>) {
        val address = addressUseCases.getCurrentAddress()
        address?.also {
            // City is added only when a current address exists. Otherwise the map keeps whatever
            // the caller put there.
            attributes.put("City", it.location().city())
        }

        // Buckets the current hour into a meal period
        val periodHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY runs from 0 to 23. For example, 17 falls in 16..23 and gives "Dinner", while
        // 4 gives "Dawn".
        val periodName = when {
            periodHour in 0..4 -> "Dawn"
            periodHour in 5..9 -> "Breakfast"
            periodHour in 10..15 -> "Lunch"
            periodHour in 16..23 -> "Dinner"
            else -> "Other"
        }

        attributes.put("Period", periodName)
    }

    override fun identifyUser(account: Account) {
        val properties = JSONObject()

        val email = account.email
        // The ID hashes the upper-cased email, so any casing of the same address yields the same
        // User ID. The Email property itself is sent lower-cased.
        properties.put("User ID", email.toUpperCase().sha256Hex())
        properties.put("Email", email.toLowerCase())

        if (account.phones.isNotEmpty()) {
            // Only the first phone in the list is sent.
            val rawPhone = account.phones[0].phone
            // The phone is a Long, so it is sent as its plain digits; a null phone throws
            // NullPointerException when unboxed by toLong.
            properties.put("Phone", rawPhone.toLong().toString())
        }

        val name = account.name
        // The name is split on single spaces. "Ana Maria Souza" sends First Name "Ana" and Last
        // Name "Maria" and drops the later words. A one-word name sets only First Name.
        val names = name.split(" ")
        names.forEachIndexed { index, s ->
            when (index) {
                0 -> properties.put("First Name", s)
                1 -> properties.put("Last Name", s)
            }
        }

        when {
            // A null or unmatched gender sets no Gender property.
            maleGenders.contains(account.gender?.toUpperCase()) -> properties.put("Gender", "Male")
            femaleGenders.contains(account.gender?.toUpperCase()) -> properties.put("Gender", "Female")
        }

        Amplitude.getInstance().setUserProperties(properties)
    }

    override fun setLocation(address: Address) {
        val properties = JSONObject()

        // org.json's put with a null value removes the key, so a missing location leaves City and
        // Country out of the properties.
        properties.put("City", address.location?.city())
        properties.put("Country", address.location?.country())

        Amplitude.getInstance().setUserProperties(properties)
    }
}
