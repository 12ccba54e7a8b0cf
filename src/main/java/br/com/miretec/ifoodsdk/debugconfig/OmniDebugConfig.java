/*
 * Process-wide singleton that, once init has run, opens the debug dialog over the current activity
 * when the device is shaken. The lifecycle listener records each resumed activity for hearShake to
 * use. It also dismisses and drops the dialog on any resume or stop. Both paths share
 * debugConfigDialog and currentActivityReference.
 */
package br.com.miretec.ifoodsdk.debugconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;

import java.util.concurrent.atomic.AtomicBoolean;

public enum OmniDebugConfig implements ShakeDetector.Listener {
    INSTANCE;

    private final AtomicBoolean alreadyInitialized = new AtomicBoolean();
    private final CurrentActivityReference currentActivityReference = new CurrentActivityReference();
    private final ShakeDetector shakeDetector = new ShakeDetector(this);

    private DebugConfigDialog debugConfigDialog;

    public void init(Application application) {
        // getAndSet lets only the first call go on, even when calls race; later calls return
        // without registering again.
        if (alreadyInitialized.getAndSet(true)) {
            return;
        }

        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        final SensorManager sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        // From here the detector calls hearShake whenever it senses a shake.
        shakeDetector.start(sensorManager);
    }

    @Override
    public void hearShake() {
        // This is null before any activity has resumed, or once the last resumed one is collected,
        // finishing or destroyed.
        final Activity activity = currentActivityReference.get();

        if (activity == null) {
            return;
        }

        // A second shake while the dialog is open must not stack another dialog.
        if (debugConfigDialog != null && debugConfigDialog.isShowing()) {
            return;
        }

        debugConfigDialog = DebugConfigDialog.newInstance(activity);
        debugConfigDialog.show();
    }

    private class ActivityLifecycleListener extends SimpleActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            // A dialog built for the previous activity is closed before the newly resumed activity
            // becomes the shake target.
            if (debugConfigDialog != null) {
                debugConfigDialog.dismiss();
                debugConfigDialog = null;
            }

            currentActivityReference.set(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The dialog closes when its activity leaves the screen; a later shake builds a fresh
            // one.
            if (debugConfigDialog != null) {
                debugConfigDialog.dismiss();
                debugConfigDialog = null;
            }
        }

    }
}
