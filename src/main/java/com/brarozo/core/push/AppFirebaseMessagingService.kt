/*
 * Hands each refreshed Firebase messaging token to the Appboy instance for push registration. Any
 * exception from that call is logged under the class name instead of escaping onNewToken.
 */
package com.brarozo.core.push

import android.util.Log
import com.appboy.Appboy
import com.google.firebase.messaging.FirebaseMessagingService

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        try {
            Appboy.getInstance(applicationContext).registerAppboyPushMessages(token)

        } catch (e: Exception) {
            Log.e(AppFirebaseMessagingService::class.java.simpleName, "Exception while registering Firebase token with Braze.", e)
        }
    }

}
