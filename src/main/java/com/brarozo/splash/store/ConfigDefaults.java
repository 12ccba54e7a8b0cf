/*
 * Fallback values the repository uses when a remote setting is absent or unusable.
 */
package com.brarozo.splash.store;

public interface ConfigDefaults {

    String getTermsUrl();

    String getContactUrl();

    String getPrivacyUrl();

    String getApplyRestaurantUrl();

    String getPhoneNumber();

    int getNearbyTakeoutLimit();

    int getStatusPollingTimer();

    int getTrackingPollingTimer();

}
