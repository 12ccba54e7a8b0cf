/*
 * Answers app settings from the locally stored remote configuration, falling back to built-in
 * defaults. sync asks the store to fetch and save fresh values and rethrows its data-layer
 * exception as a business exception with the same message. Each getter reads one key from the
 * store, so it sees whatever the last successful sync saved. URL getters fall back only when a key
 * is absent, the phone number also when it is empty, and the integers also when the text fails to
 * parse. The content URL has no default and yields null.
 */
package com.brarozo.splash.clock;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.crashlytics.android.Crashlytics;
import com.brarozo.splash.store.ConfigDefaults;
import com.brarozo.splash.store.ConfigStore;

public final class RemoteConfigRepository implements AppConfig {

    private final ConfigStore store;
    private final ConfigDefaults defaults;

    /**
     * Package-private; built through RemoteConfigRepositoryFactory.
     */
    RemoteConfigRepository(ConfigStore store, ConfigDefaults defaults) {
        this.store = store;
        this.defaults = defaults;
    }

    @Override
    public void sync() throws GeneralBusinessErrorException {
        try {
            store.fetchAndStoreConfig();
        } catch(GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public String getTermsUrl() {
        String url = store.getConfigValue("MOBILE.ANDROID.TERMS_AND_CONDITIONS");
        // Only a missing key falls back; a stored empty string is returned as is.
        return (url == null) ? this.defaults.getTermsUrl() : url;
    }

    @Override
    public String getContactUrl() {
        String url = store.getConfigValue("MOBILE.ANDROID.CONTACT_US_URL");
        return (url == null) ? this.defaults.getContactUrl() : url;
    }

    @Override
    public String getPrivacyUrl() {
        String url = store.getConfigValue("MOBILE.ANDROID.PRIVACY_URL");
        return (url == null) ? this.defaults.getPrivacyUrl() : url;
    }

    @Override
    public String getApplyRestaurantUrl() {
        String url = store.getConfigValue("MOBILE.ANDROID.APPLY_RESTAURANT_URL");
        return (url == null) ? this.defaults.getApplyRestaurantUrl() : url;
    }

    @Override
    public String getContentUrl() {
        String url = store.getConfigValue("MOBILE.ANDROID.CONTENT_URL");
        // Missing or empty yields null, because ConfigDefaults declares no content URL.
        return (url == null || url.length() == 0 || url.equals("")) ? null : url;
    }

    @Override
    public String getPhoneNumber() {
        String phoneNumber = store.getConfigValue("MOBILE.PHONE_NUMBER");
        return (phoneNumber == null || phoneNumber.length() == 0 || phoneNumber.equals("")) ? this.defaults.getPhoneNumber() : phoneNumber;
    }

    @Override
    public int getNearbyTakeoutLimit() {
        String value = store.getConfigValue("MOBILE.NEARBY_TAKEOUT_LIMIT");
        // Example: "15" returns 15, while "15s" throws NumberFormatException, is logged with its
        // raw text and falls through to the default.
        if (value != null) {
            try {
                return Integer.parseInt (value);
            } catch (NumberFormatException ex) {
                Crashlytics.log("Invalid KEY_NEARBY_RESTAURANTS_TAKEOUT_TIME_LIMIT from remote config: " + value);
            }
        }
        return defaults.getNearbyTakeoutLimit();
    }

    @Override
    public int getStatusPollingTimer() {
        String value = store.getConfigValue("MOBILE.ANDROID.STATUS_POOLING_TIMER");
        if (value != null) {
            try {
                return Integer.parseInt (value);
            } catch (NumberFormatException ex) {
                Crashlytics.log("Invalid MOBILE.ANDROID.STATUS_POOLING_TIMER from remote config: " + value);
            }
        }
        return defaults.getStatusPollingTimer();
    }

    @Override
    public int getTrackingPollingTimer() {
        String value = store.getConfigValue("MOBILE.ANDROID.TRACKING_POOLING_TIMER");
        if (value != null) {
            try {
                return Integer.parseInt (value);
            } catch (NumberFormatException ex) {
                Crashlytics.log("Invalid MOBILE.ANDROID.TRACKING_POOLING_TIMER from remote config: " + value);
            }
        }
        return defaults.getTrackingPollingTimer();
    }

    @Override
    public boolean isCloudinaryEnabled() {
        String disabled = store.getConfigValue("MOBILE.ANDROID.DISABLE_CLOUDINARY");
        // Stays enabled when the key is absent or holds anything other than "true" in any letter
        // case; "TRUE" disables it.
        return ((disabled == null) || !Boolean.parseBoolean(disabled));
    }
}
