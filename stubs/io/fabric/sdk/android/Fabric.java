package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, which no registry serves: hands the Crashlytics kit it is given to
 * Crashlytics.getInstance(); starts nothing and sends nothing.
 */
public class Fabric {

    private Fabric() {
    }

    /**
     * Fabric's own with takes any number of kits and returns the Fabric; this one takes a single
     * Crashlytics kit and returns nothing.
     */
    public static void with(Context context, Crashlytics crashlytics) {
        Crashlytics.setInstance(crashlytics);
    }
}
