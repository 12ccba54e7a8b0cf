/*
 * Opens the app's named SharedPreferences files from the Application passed in, each in private
 * mode. Every file name is a fixed constant in the companion object except the per-user one.
 */
package com.brarozo.core.di.factory

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.brarozo.login.facebook.AccountUseCases
import com.brarozo.toolkit.format.TextFormatter

open class SharedPreferencesProvider {

    fun getConfigurationPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(PREFS_APP_CONFIG, Context.MODE_PRIVATE)
    }

    fun getSessionPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(PREFS_SESSION, Context.MODE_PRIVATE)
    }

    fun getAccountPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(PREFS_ACCOUNT, Context.MODE_PRIVATE)
    }

    // Per-user preferences file, named after the hashed account e-mail.
    fun getUserPrefs(application: Application, accountUseCases: AccountUseCases): SharedPreferences {
        // The account is read on every call, so the file returned follows whichever account is
        // current at that moment, named by TextFormatter.md5 of its e-mail.
        val user = accountUseCases.getAccount()

        return application.getSharedPreferences(TextFormatter.md5(user?.email), Context.MODE_PRIVATE)
    }

    fun getAppUsagePrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(PREFS_APP_USAGE, Context.MODE_PRIVATE)
    }

    fun getTrackingPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(PREFS_TRACKING, Context.MODE_PRIVATE)
    }

    /**
     * These names must stay stable, because changing one opens a different file and values saved
     * under the old name are no longer read.
     */
    companion object {
        private const val PREFS_TRACKING = "TrackingPrefs"
        private const val PREFS_APP_CONFIG = "com.brarozo.configurations"
        private const val PREFS_SESSION = "SessionPrefs"
        private const val PREFS_ACCOUNT = "com.brarozo.account"
        private const val PREFS_APP_USAGE = "com.brarozo.appusage"
    }
}
