package com.brarozo.login.facebook;

/**
 * The signed-in account and its session.
 */
public interface AccountUseCases {

    boolean isLoggedIn();

    /**
     * Ends the session and forgets the signed-in account.
     */
    void logout();
}
