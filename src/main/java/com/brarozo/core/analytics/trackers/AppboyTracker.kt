/*
 * Forwards the shared analytics calls to the Appboy SDK and also registers push tokens. The Appboy
 * instance is fetched from the Context on every call. Event attributes become AppboyProperties for
 * logCustomEvent. In identifyUser, changeUser runs first with the hashed upper-cased email, so the
 * email, phone, name and gender setters apply to that user and not the previous one.
 */
package com.brarozo.core.analytics.trackers

import android.content.Context
import com.appboy.Appboy
import com.appboy.enums.Gender
import com.appboy.models.outgoing.AppboyProperties
import com.miretec.webservice.model.account.Account
import com.brarozo.address.data.Address
import com.brarozo.address.repository.AddressRepository
import com.brarozo.toolkit.sha256Hex
import java.util.Calendar

class AppboyTracker(private val context: Context, private val addressUseCases: AddressRepository
) : PushAnalyticsTracker {

    companion object {
        /**
         * Gender strings are upper-cased before lookup, so lower- or mixed-case values also match.
         */
        private val maleGenders = hashSetOf("M", "MALE")
        private val femaleGenders = hashSetOf("F", "FEMALE")
    }

    override fun registerPushToken(token: String) {
        // The token is handed to Appboy so it can deliver push messages to this device.
        Appboy.getInstance(context).registerAppboyPushMessages(token)
    }

    override fun trackEvent(event: String, attributes: MutableMap<String, String>) {
        val properties = AppboyProperties()

        attributes.forEach {
            properties.addProperty(it.key, it.value)
        }

        Appboy.getInstance(context).logCustomEvent(event, properties)
    }

    override fun addContextAttributes(attributes: MutableMap<String, String>) {
        val address = addressUseCases.getCurrentAddress()
        address?.also {
            // City is added only when a current address exists. Otherwise the caller's map is left
            // unchanged for that key.
            attributes.put("City", it.location().city())
        }

        // Buckets the current hour into a meal period
        val periodHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 0 to 23 map to meal periods. For example, hour 7 gives "Breakfast" and hour 12
        // gives "Lunch".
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
        val email = account.email

        Appboy.getInstance(context).changeUser(account.email.toUpperCase().sha256Hex())
        Appboy.getInstance(context).currentUser.setEmail(account.email.toLowerCase())

        if (account.phones.isNotEmpty()) {
            // Only the first phone in the list is used.
            val rawPhone = account.phones[0].phone
            // The Long phone is sent as its digits; a null one throws, as in AmplitudeTracker.
            Appboy.getInstance(context).currentUser.setPhoneNumber(rawPhone.toLong().toString())
        }

        val name = account.name
        // The name is split on single spaces. The first word becomes the first name, the second
        // word becomes the last name, and any further words are ignored.
        val names = name.split(" ")
        names.forEachIndexed { index, s ->
            when (index) {
                0 -> Appboy.getInstance(context).currentUser.setFirstName(s)
                1 -> Appboy.getInstance(context).currentUser.setLastName(s)
            }
        }

        when {
            // If the gender is null or matches neither set, no gender is set on the user.
            maleGenders.contains(account.gender?.toUpperCase()) -> {
                Appboy.getInstance(context).currentUser.setGender(Gender.MALE)
            }
            femaleGenders.contains(account.gender?.toUpperCase()) -> {
                Appboy.getInstance(context).currentUser.setGender(Gender.FEMALE)
            }
        }
    }

    override fun setLocation(address: Address) {
        // A null location passes null to both the home city and country setters.
        Appboy.getInstance(context).currentUser.setHomeCity(address.location?.city())
        Appboy.getInstance(context).currentUser.setCountry(address.location?.country())
    }
}
