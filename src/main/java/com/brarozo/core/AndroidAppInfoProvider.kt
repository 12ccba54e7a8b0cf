/*
 * Supplies device, OS and app identity strings to the AppInfoProvider contract. Some values come
 * from Android Build constants and the Context, and the rest are fixed literals. No method keeps
 * state, so the methods can be called in any order.
 */
package com.brarozo.core

import android.content.Context
import android.os.Build
import br.com.miretec.logger.R
import br.com.miretec.webservice.appinfo.AppInfoProvider
import com.brarozo.toolkit.stripSpecialChars
import java.util.Locale

class AndroidAppInfoProvider(
        private val context: Context
) : AppInfoProvider {

    override fun acceptLanguage(): String {
        // Only the language code of the pt-BR locale is returned, which is "pt", not the region.
        return Locale("pt", "BR").language
    }

    override fun browser(): String {
        // The manufacturer and model are joined by two spaces before stripSpecialChars is applied
        // to the whole string.
        var browser = Build.MANUFACTURER + "  " + Build.MODEL
        browser = browser.stripSpecialChars()

        return browser
    }

    override fun appName(): String {
        return context.getString(R.string.app_name)
    }

    override fun packageName(): String {
        return context.packageName
    }

    override fun appBuild(): String {
        return 40000005.toString()
    }

    override fun osVersion(): String {
        // RELEASE is a platform value, so a null is mapped to an empty string.
        return Build.VERSION.RELEASE ?: ""
    }

    override fun osName(): String {
        val builder = StringBuilder()
        builder.append("Android ").append(Build.VERSION.RELEASE)

        // Looks up the codename whose constant matches the running SDK level
        val fields = Build.VERSION_CODES::class.java.fields
        fields.forEach {
            val fieldName = it.name
            var fieldValue = -1
            try {
                // For a static field the receiver object is ignored. Non-int fields throw, the
                // exception is caught, and fieldValue stays -1, which never equals SDK_INT.
                fieldValue = it.getInt(Any())
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: NullPointerException) {
            }

            // Each constant equal to the running level appends a segment. For example, SDK 29
            // gives "Android 10 : Q : sdk=29".
            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(" : ").append(fieldName).append(" : ")
                builder.append("sdk=").append(fieldValue)
            }
        }

        return builder.toString()
    }

    override fun appVersion(): String {
        return "4.0.5"
    }

    override fun country(): String {
        return "BR"
    }

    override fun medium(): String {
        return "M"
    }

    override fun platform(): String {
        return "Android"
    }
}
