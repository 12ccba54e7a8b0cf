/*
 * Keeps the last show date in SharedPreferences as epoch milliseconds under a single key.
 */
package com.brarozo.core.evaluation;

import android.content.SharedPreferences;

import java.util.Date;

public final class PreferencesEvaluationStore implements EvaluationStore {

    private final SharedPreferences preferences;

    public PreferencesEvaluationStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static final String LAST_DATE_KEY = "LAST_EVALUATION_DIALOG_SHOW_DATE";

    public void setLastShowDate(Date date) {
        // date must not be null, since getTime is called on it; apply writes without blocking the
        // caller.
        this.preferences.edit().putLong(LAST_DATE_KEY, date.getTime()).apply();
    }

    public Date getLastShowDate() {
        // Checking contains first lets an absent key return null instead of a date built from the
        // 0 default.
        if (!this.preferences.contains(LAST_DATE_KEY)) {
            return null;
        }
        return new Date(this.preferences.getLong(LAST_DATE_KEY, 0L));
    }
}
