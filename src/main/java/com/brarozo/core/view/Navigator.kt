/*
 * Contract for intents that carry an address. The default start method creates the intent, adds
 * each given flag and launches it from the supplied context.
 */
package com.brarozo.core.view

import android.content.Context
import android.content.Intent
import com.brarozo.address.data.Address

interface Navigator {

    fun createIntent(context: Context, address: Address): Intent

    fun start(context: Context, address: Address, vararg intentFlags: Int) {
        val intent = createIntent(context, address)
        for (flag in intentFlags) {
            intent.addFlags(flag)
        }
        context.startActivity(intent)
    }

    fun createClearTopIntent(context: Context, address: Address): Intent

    companion object AddressIntents {

        /**
         * putAddress and getAddress must share this key. getAddress returns null when the intent
         * has no extra under it.
         */
        private const val addressExtraKey = "EXTRA_KEY_ADDRESS"

        fun putAddress(intent: Intent, address: Address) {
            intent.putExtra(addressExtraKey, address)
        }

        fun getAddress(intent: Intent): Address? {
            return intent.getParcelableExtra(addressExtraKey)
        }

    }
}
