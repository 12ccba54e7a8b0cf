/*
 * Supplies fallbacks: the four URLs come from Android string resources and are looked up on each
 * call. The phone number and the three integer settings are constants in code. The integers are
 * plain numbers, and their unit is set by whoever consumes them.
 */
package com.brarozo.splash.store;

import android.content.res.Resources;

import com.BraroZo.BraroZo.R;

public final class ResourceConfigDefaults implements ConfigDefaults {

    private final Resources resources;

    public ResourceConfigDefaults(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getTermsUrl() {
        return resources.getString(R.string.terms_generic_url);
    }

    @Override
    public String getContactUrl() {
        return resources.getString(R.string.contact_us_generic_url);
    }

    @Override
    public String getPrivacyUrl() {
        return resources.getString(R.string.privacy_generic_url);
    }

    @Override
    public String getApplyRestaurantUrl() {
        return resources.getString(R.string.apply_restaurant_generic_url);
    }

    @Override
    public String getPhoneNumber() {
        return "55500000";
    }

    @Override
    public int getNearbyTakeoutLimit() {
        return 20;
    }

    @Override
    public int getStatusPollingTimer() {
        return 10;
    }

    @Override
    public int getTrackingPollingTimer() {
        return 20;
    }
}
