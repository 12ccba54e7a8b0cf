/*
 * Keeps the latest activity behind a weak reference, so holding it does not keep the activity in
 * memory. get hands the activity back only while it is still usable.
 */
package br.com.miretec.ifoodsdk.debugconfig;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

class CurrentActivityReference {

    private WeakReference<Activity> weakActivity;

    public void set(final Activity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    /**
     * Returns null if set was never called, if the activity has been collected, or if it is
     * finishing or, on API 17+, destroyed.
     */
    public Activity get() {
        if (weakActivity == null) {
            return null;
        }

        final Activity activity = weakActivity.get();

        if (!isActivityValid(activity)) {
            return null;
        }

        return activity;
    }


    private boolean isActivityValid(final Activity activity) {
        if (activity == null) {
            return false;
        }

        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older devices can check only
        // isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        return !activity.isFinishing();
    }
}
