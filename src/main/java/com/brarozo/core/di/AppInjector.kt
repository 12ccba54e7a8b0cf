/*
 * Builds the app's Dagger component with the Application bound into it, injects the application,
 * then hooks lifecycle callbacks so Injectable activities and fragments are injected when created.
 * The callbacks only see activities created after initialize has run.
 */
package com.brarozo.core.di

import android.support.v4.app.FragmentActivity
import com.brarozo.CustomApplication
import com.brarozo.core.di2.AppComponent
import com.brarozo.core.di2.DaggerAppComponent
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

internal object AppInjector {

    fun initialize(customApplication: CustomApplication): AppComponent {
        val appComponent = DaggerAppComponent.builder()
            .application(customApplication)
            .build()
        // Member injection of the application runs inside initialize, so its fields are set by the
        // time the component is returned.
        appComponent.inject(customApplication)
        // Injects each Injectable activity, and each Injectable fragment of a FragmentActivity, as it is created
        customApplication.registerActivityCallbacks { activity ->
            if (activity is Injectable) {
                AndroidInjection.inject(activity)
            }
            if (activity is FragmentActivity) {
                // Every FragmentActivity gets fragment callbacks, whether or not it is Injectable
                // itself.
                activity.registerFragmentCallbacks {
                    if (it is Injectable) {
                        AndroidSupportInjection.inject(it)
                    }
                }
            }
        }
        return appComponent
    }
}
