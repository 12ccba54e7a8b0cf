/*
 * Contract for the remote configuration. sync is the only call that declares a failure; the
 * getters declare none and return stored values.
 */
package com.brarozo.splash.clock;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

/**
 * Remote configuration of the app: links, support phone, polling timers and image settings.
 * Values come from the last sync, or from defaults when a key was never received.
 */
public interface AppConfig {

    /**
     * Fetches the configuration from the backend and stores it for the getters.
     */
    void sync() throws GeneralBusinessErrorException;

    /**
     * Returns the terms link from the stored configuration; getContactUrl, getPrivacyUrl and
     * getApplyRestaurantUrl work the same way.
     */
    String getTermsUrl();

    String getContactUrl();

    String getPrivacyUrl();

    String getApplyRestaurantUrl();

    /**
     * Base URL for images; null when none is configured.
     */
    String getContentUrl();

    String getPhoneNumber();

    /**
     * Returns the nearby takeout limit as an int from the stored configuration.
     */
    int getNearbyTakeoutLimit();

    /**
     * Seconds between order status refreshes.
     */
    int getStatusPollingTimer();

    /**
     * Seconds between delivery tracking refreshes.
     */
    int getTrackingPollingTimer();

    boolean isCloudinaryEnabled();
}
