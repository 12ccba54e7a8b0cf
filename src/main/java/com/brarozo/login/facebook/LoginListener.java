/*
 * Declares how a sign-in helper receives its activity result and reports back through the three
 * methods of LoginResultCallback.
 */
package com.brarozo.login.facebook;

import android.content.Intent;

/**
 * A sign-in helper that reads its result from the activity result of the screen it opened.
 */
public interface LoginListener {

    void handleActivityResult(int requestCode, int resultCode, Intent data, LoginResultCallback callback);

    /**
     * Gets the outcome of a sign-in: the token with the e-mail or phone and the name, an error
     * message, or the cancel.
     */
    interface LoginResultCallback {
        /**
         * FacebookLoginHelper passes the phone number as identifier and null as name.
         */
        void onCredentialsReceived(String token, String identifier, String name);

        void onCredentialsError(String message);

        void onCredentialsCancelled();
    }
}
