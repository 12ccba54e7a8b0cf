/*
 * Extension helpers that reduce the platform lifecycle callback interfaces to one lambda fired
 * only on creation: one for each activity of an Application, one for each fragment of a
 * FragmentActivity. AppInjector uses both to run injection.
 */
package com.brarozo.core.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

fun Application.registerActivityCallbacks(callback: (Activity) -> Unit) {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            // The activity is nullable in this signature; a null activity is skipped, not passed
            // on.
            activity?.let(callback)
        }

        // The remaining callbacks are required by the interface and do nothing.
        override fun onActivityStarted(activity: Activity?) {}

        override fun onActivityResumed(activity: Activity?) {}

        override fun onActivityPaused(activity: Activity?) {}

        override fun onActivityStopped(activity: Activity?) {}

        override fun onActivitySaveInstanceState(activity: Activity?, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity?) {}
    })
}

fun FragmentActivity.registerFragmentCallbacks(callback: (Fragment) -> Unit) {
    // The trailing true registers recursively, so fragments held by child fragment managers also
    // reach the callback.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
            callback(fragment)
        }
    }, true)
}
