/*
 * Sends two screen views through ScreenTracker over a Google Analytics tracker and reads the hits
 * recorded on that tracker. It checks the hit type, the screen name each call maps to, and that
 * the list screen carries a currency code.
 */
package com.brarozo.core.analytics.business.screen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brarozo.core.analytics.trackers.GoogleAnalyticsTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreenTrackerTest {

    @Test
    public void screenViewReachesGoogleAnalyticsUnderItsReportName() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsTracker screens = new ScreenTracker(GoogleAnalyticsTracker.create(application));

        screens.showOnboarding();
        screens.showList("Pizza");

        List<Tracker> trackers = GoogleAnalytics.getInstance(application).getTrackers();
        // The last tracker in the shared GoogleAnalytics instance is the one just created; earlier
        // ones may still be registered.
        List<Map<String, String>> hits = trackers.get(trackers.size() - 1).getHits();
        assertEquals(2, hits.size());
        // "&t", "&cd" and "&cu" are the Measurement Protocol keys for hit type, screen name and
        // currency.
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("Onboarding", hits.get(0).get("&cd"));
        // The category passed to showList is appended to the list's report name.
        assertEquals("Lista Pizza", hits.get(1).get("&cd"));
        assertEquals("BRL", hits.get(1).get("&cu"));
    }
}
