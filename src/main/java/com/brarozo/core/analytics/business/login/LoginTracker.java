/*
 * Declares the analytics calls of the account flow: login success, failure and cancel per
 * LoginType, signup results, session expiry, password change and reset outcomes with an error
 * message, clearing the push user, and a call that records nothing.
 */
package com.brarozo.core.analytics.business.login;

import com.miretec.webservice.model.account.Account;
import com.brarozo.login.session.LoginType;

public interface LoginTracker {

    void trackLoginSuccess(Account account, LoginType type);
    void trackLoginCancel(LoginType type);
    void trackLoginFailure(LoginType type);
    void trackAccountKitCancel();
    void clearPushUser();

    void trackSignupSuccess(LoginType type);
    void trackSignupFailure();

    void trackSessionExpired(LoginType type);

    void trackPasswordChangeSuccess();
    void trackPasswordChangeError(String message);

    void trackForgotPasswordSuccess();
    void trackForgotPasswordError(String message);

    void trackNoop();
}
