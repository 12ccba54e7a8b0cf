/*
 * Unregistering clears the activity whichever activity is passed, and subscribing ignores its
 * context.
 */
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Appboy in-app message manager, which no registry serves: keeps whether it was
 * subscribed and which activity is registered; shows no message.
 */
public class AppboyInAppMessageManager {

    private static final AppboyInAppMessageManager instance = new AppboyInAppMessageManager();

    private boolean subscribed;
    private Activity activity;

    private AppboyInAppMessageManager() {
    }

    public static AppboyInAppMessageManager getInstance() {
        return instance;
    }

    public void ensureSubscribedToInAppMessageEvents(Context context) {
        subscribed = true;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        this.activity = null;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public Activity getActivity() {
        return activity;
    }
}
