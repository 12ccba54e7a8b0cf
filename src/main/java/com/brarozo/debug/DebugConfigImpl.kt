/*
 * Supplies the two DebugConfig settings, the web-service base URL and whether events go to logcat,
 * stored in a private SharedPreferences file. Release builds ignore the stored values and return
 * fixed ones. Other build types read the stored value and fall back to a default when none has
 * been saved. The setters write even in release, where the stored value has no effect on what the
 * getters return.
 */
package com.brarozo.debug

import android.annotation.SuppressLint
import android.content.Context
import br.com.miretec.debug.DebugConfig
import com.brarozo.BuildConfig

/**
 * commit writes synchronously, so the value is saved before a setter returns; the lint suppression
 * covers using it instead of apply.
 */
@SuppressLint("ApplySharedPref")
class DebugConfigImpl(context: Context) : DebugConfig {

    private val preferences = context.getSharedPreferences("AppDebugConfig", Context.MODE_PRIVATE)
    private val resources = context.resources

    override var webServiceBaseUrl: String
        get() {
            // Compares the build type by string, so only a build type named exactly "release" gets
            // the fixed URL.
            return if (BuildConfig.BUILD_TYPE == "release") {
                "https://store.example/ws-v3/"
            } else {
                preferences.getString(KEY_BASE_URL, null)
                        ?: "http://store-devel.example/ws-v3/"
            }
        }
        set(value) {
            preferences.edit().putString(KEY_BASE_URL, value).commit()
        }

    override var shouldSendEventsToLogcat: Boolean
        get() {
            return if (BuildConfig.BUILD_TYPE == "release") {
                false
            } else {
                preferences.getBoolean(KEY_SHOULD_SEND_EVENTS_TO_LOGCAT, false)
            }
        }
        set(value) {
            preferences.edit().putBoolean(KEY_SHOULD_SEND_EVENTS_TO_LOGCAT, value).commit()
        }

    companion object {
        /**
         * Keys in the AppDebugConfig preferences file; renaming one leaves values saved under the
         * old key unread.
         */
        const val KEY_BASE_URL = "KEY_BASE_URL"
        const val KEY_SHOULD_SEND_EVENTS_TO_LOGCAT = "KEY_SHOULD_SEND_EVENTS_TO_LOGCAT"
    }
}
