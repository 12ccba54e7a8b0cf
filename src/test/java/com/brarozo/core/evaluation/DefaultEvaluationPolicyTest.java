/*
 * Checks the evaluation dialog's timing. The policy reads and writes the last show date through a
 * preferences-backed store, and the test moves that date back to probe the twenty-day boundary.
 */
package com.brarozo.core.evaluation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DefaultEvaluationPolicyTest {

    /**
     * The store and the policy share one preferences file, so dates written through the store are
     * what the policy reads.
     */
    private final PreferencesEvaluationStore store = new PreferencesEvaluationStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE));
    private final DefaultEvaluationPolicy policy = new DefaultEvaluationPolicy(store);

    @Test
    public void dialogShowsOnceEveryTwentyDays() {
        // With no date stored, the dialog is due.
        assertTrue(policy.shouldShowDialog());
        policy.markShown();
        assertFalse(policy.shouldShowDialog());

        // At 19 days and one second the wait is not over; at 20 days and one second it is.
        store.setLastShowDate(daysAgo(19));
        assertFalse(policy.shouldShowDialog());
        store.setLastShowDate(daysAgo(20));
        assertTrue(policy.shouldShowDialog());
    }

    private static Date daysAgo(int days) {
        // The extra second puts the date just past the day mark, so the result does not depend on
        // the milliseconds that pass before the policy reads the clock.
        return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - 1000);
    }
}
