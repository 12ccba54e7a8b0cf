/*
 * Drives a Facebook sign-in that asks for the public profile and email permissions, then fetches
 * the user's id, email and name through a Graph request and reports the outcome to a
 * LoginResultCallback. A subclass supplies the Context and decides how login starts. logIn fires
 * the login, and loginInProgress drops repeat attempts until a result arrives. The hosting screen
 * must forward its activity result to handleActivityResult, which stores the callback and lets the
 * CallbackManager dispatch to LoginCallback. Denial, error and cancel end the attempt at once,
 * while success shows a progress dialog and ends the attempt when ProfileCallback receives the
 * profile.
 */
package com.brarozo.login.facebook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.BraroZo.BraroZo.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FacebookLogin implements LoginListener {
    private final CallbackManager callbackManager;
    /**
     * Set by logIn and cleared on every terminal outcome (denied permissions, error, cancel,
     * profile response), so a second tap while a login is pending does nothing.
     */
    private final AtomicBoolean loginInProgress;

    private ProgressDialog progressDialog;

    /**
     * Replaced on each handleActivityResult call. LoginCallback and the later asynchronous
     * ProfileCallback both report to whichever callback was stored last, so it must be set before
     * the CallbackManager dispatches.
     */
    private LoginResultCallback callback;

    FacebookLogin() {
        this.callbackManager = CallbackManager.Factory.create();
        // Each instance registers its own CallbackManager with the shared LoginManager singleton.
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback());
        loginInProgress = new AtomicBoolean(false);
    }

    public static FacebookLogin create(Activity activity) {
        return new FacebookLoginImpl(activity);
    }

    void logIn(Activity activity) {
        // Only one login attempt may run at a time
        if (!this.loginInProgress.getAndSet(true)) {
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, LoginResultCallback callback) {
        this.callback = callback;
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract Context getContext();

    public abstract void startLogin();

    private class LoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        public void handleLoginResult(LoginResult loginResult) {
            // Refusing any requested permission in this attempt, for example email, ends the
            // attempt: the Facebook session is logged out and the permissions-denied message is
            // reported.
            if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                loginInProgress.set(false);
                LoginManager.getInstance().logOut();
                callback.onCredentialsError(getContext().getString(R.string.login_error_facebook_permissions_denied));
            } else {
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), new ProfileCallback(loginResult.getAccessToken()));
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, email, name");
                request.setParameters(parameters);

                // The dialog is built once per instance and reused across attempts, and it is
                // shown only if not already visible.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getContext());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getContext().getString(R.string.login_facebook_loading));
                }

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                // loginInProgress stays true until ProfileCallback runs.
                request.executeAsync();
            }
        }

        @Override
        public void onError(FacebookException error) {
            loginInProgress.set(false);
            callback.onCredentialsError(error.getMessage());
        }

        @Override
        public void onCancel() {
            loginInProgress.set(false);
            callback.onCredentialsCancelled();
        }

        private class ProfileCallback implements GraphRequest.GraphJSONObjectCallback {
            private final AccessToken token;

            ProfileCallback(AccessToken token) {
                this.token = token;
            }

            @Override
            public void onCompleted(JSONObject profile, GraphResponse response) {
                loginInProgress.set(false);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                String errorMessage = null;
                if (profile == null) {
                    errorMessage = getContext().getString(R.string.login_error_facebook);
                } else {
                    try {
                        String email = profile.getString("email");
                        // A blank email counts as missing. Only a non-blank email produces
                        // credentials, which are paired with the access token string.
                        if (email == null || email.trim().isEmpty()) {
                            errorMessage = getContext().getString(R.string.login_error_facebook_email_empty);
                        } else {
                            String name = profile.getString("name");
                            callback.onCredentialsReceived(token.getToken(), email, name);
                        }
                    } catch (JSONException e) {
                        // getString throws when the profile has no email or name field, and both
                        // cases are reported with the empty-email message.
                        errorMessage = getContext().getString(R.string.login_error_facebook_email_empty);
                    }
                }

                // Every failure path logs out of Facebook before reporting the error.
                if (errorMessage != null) {
                    LoginManager.getInstance().logOut();
                    callback.onCredentialsError(errorMessage);
                }
            }
        }
    }
}
