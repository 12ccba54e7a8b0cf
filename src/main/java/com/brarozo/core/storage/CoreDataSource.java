/*
 * Wraps the given SharedPreferences to hold one boolean flag: whether the location rationale has
 * been shown.
 */
package com.brarozo.core.storage;

import android.content.SharedPreferences;

/**
 * Keeps the app usage flags in SharedPreferences.
 */
public final class CoreDataSource implements CoreStore {

    private static final String LOCATION_RATIONALE_SHOWN_KEY = "LOCATION_RATIONALE_SHOWN";

    private final SharedPreferences preferences;

    public CoreDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setLocationRationaleShown(boolean shown) {
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // read sees the new value.
        this.preferences.edit().putBoolean(LOCATION_RATIONALE_SHOWN_KEY, shown).apply();
    }

    @Override
    public boolean isLocationRationaleShown() {
        // Defaults to false if the flag was never written.
        return this.preferences.getBoolean(LOCATION_RATIONALE_SHOWN_KEY, false);
    }
}
