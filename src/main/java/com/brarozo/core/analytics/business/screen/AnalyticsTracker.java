/*
 * Declares the screen-view events the app reports: one no-argument call per fixed screen, plus
 * track and showList for names known only at run time.
 */
package com.brarozo.core.analytics.business.screen;

/**
 * Screen views, one method per screen; the name getters at the end only return a screen name for
 * the caller to track.
 */
public interface AnalyticsTracker {

    /**
     * Records a view under any name given, such as one returned by the getters below.
     */
    void track(String screenName);

    void showSplash();

    void showOnboarding();

    void showGpsAddressSearch();

    void showAddressSearch();

    void showCompleteAddress();

    void showRestaurantList();

    void showMenu();

    void showRestaurantDetails();

    void showDish();

    void showCart();

    void showPayment();

    void showAddCard();

    void showCardManager();

    void showTracking();

    void showOrderDetails();

    void showOrderReview();

    void showOrderHistory();

    void showLogin();

    void showLoginEmail();

    void showSignUp();

    void showConfirmEmail();

    void showMyAccount();

    void showRegistrationData();

    void showAddressNotServed();

    /**
     * Takes the list's name, so one method covers every list screen.
     */
    void showList(String listName);

    String privacyPolicyScreen();

    String hasRestaurantScreen();

    String contactScreen();

    String termsScreen();
}
