/*
 * Binds FacebookLogin to one activity, which serves both as its Context and as the place logIn
 * starts from.
 */
package com.brarozo.login.facebook;

import android.app.Activity;
import android.content.Context;

/**
 * Facebook login started from the given activity, which also shows its progress dialog.
 */
final class FacebookLoginImpl extends FacebookLogin {
    private final Activity activity;

    FacebookLoginImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Context getContext() {
        return activity;
    }

    @Override
    public void startLogin() {
        logIn(activity);
    }
}
