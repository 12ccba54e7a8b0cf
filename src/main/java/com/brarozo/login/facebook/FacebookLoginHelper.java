/*
 * Runs the phone login in two steps. login() starts AccountKit's screen for a result, and
 * handleActivityResult turns that result into a callback call. A successful token triggers a
 * second, asynchronous AccountKit request for the current account, so onCredentialsReceived
 * arrives later than the activity result itself.
 */
package com.brarozo.login.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

/**
 * Drives the AccountKit phone login: opens the AccountKit screen for a token, then loads the
 * account's phone number and reports the token and the phone (AccountKit gives no name).
 */
public final class FacebookLoginHelper implements LoginListener {
    /**
     * Marks the result as this helper's own; handleActivityResult ignores any other request code.
     */
    private static final int REQUEST_CODE_ACCOUNT_KIT = 3;

    private final Activity activity;

    private FacebookLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public static FacebookLoginHelper create(Activity activity) {
        return new FacebookLoginHelper(activity);
    }

    public void login() {
        // Phone login with the TOKEN response type, so a successful result carries an access
        // token.
        AccountKitConfiguration configuration = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN).build();
        Intent intent = new Intent(activity, AccountKitActivity.class);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configuration);
        activity.startActivityForResult(intent, REQUEST_CODE_ACCOUNT_KIT);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data, final LoginResultCallback callback) {
        // Results for other requests return without calling the callback, so the activity can pass
        // every result here.
        if (requestCode != REQUEST_CODE_ACCOUNT_KIT) {
            return;
        }

        // resultCode is not read; a missing intent and a cancelled result both end in
        // onCredentialsCancelled.
        AccountKitLoginResult result = data != null ? AccountKit.loginResultWithIntent(data) : null;
        if (result == null || result.wasCancelled()) {
            callback.onCredentialsCancelled();
        } else if (result.getError() != null) {
            callback.onCredentialsError(result.getError().getUserFacingMessage());
        } else {
            // The token is read before the account request so the anonymous callback can report it
            // together with the phone.
            final String token = result.getAccessToken().getToken();
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(Account account) {
                    callback.onCredentialsReceived(token, account.getPhoneNumber().getPhoneNumber(), null);
                }

                @Override
                public void onError(AccountKitError error) {
                    callback.onCredentialsError(error.getUserFacingMessage());
                }
            });
        }
    }
}
