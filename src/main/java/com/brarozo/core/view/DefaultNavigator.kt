/*
 * Builds intents that open HomeActivity with the address stored under the Navigator extra key. The
 * clear-top variant adds FLAG_ACTIVITY_CLEAR_TOP, so a HomeActivity already in the task is reused
 * and the activities above it are finished.
 */
package com.brarozo.core.view

import android.content.Context
import android.content.Intent
import com.brarozo.address.data.Address
import com.brarozo.home.view.HomeActivity
import com.brarozo.splash.clock.AppConfig

class DefaultNavigator
internal constructor(private val remoteConfigUseCases: AppConfig) : Navigator {

    override fun createIntent(context: Context, address: Address): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        Navigator.AddressIntents.putAddress(intent, address)
        return intent
    }

    override fun createClearTopIntent(context: Context, address: Address): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        Navigator.AddressIntents.putAddress(intent, address)
        return intent
    }

}
