/*
 * Wraps one Google Analytics Tracker created from the tracking id in AppConfig. Automatic activity
 * tracking is off, exception reporting is on, and the currency is set to BRL for every hit. Screen
 * views and events are built here, while sendHit forwards prebuilt maps. The screen name is set
 * only when one is given, so it persists on the tracker and carries over to later hits.
 */
package com.brarozo.core.analytics.trackers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brarozo.core.config.AppConfig;

import java.util.Map;

public final class GoogleAnalyticsTracker implements GoogleTracker {

    private Tracker tracker;

    public static GoogleAnalyticsTracker create(final Context context) {
        return new GoogleAnalyticsTracker(context);
    }

    public GoogleAnalyticsTracker(final Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
        final AppConfig appConfig = AppConfig.create(context);
        tracker = analytics.newTracker(appConfig.getTrackingId());
        // Screens are therefore reported only through trackScreen and sendHit, not automatically
        // per activity.
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(true);

        // "&cu" is the currency parameter, applied to every hit this tracker sends.
        tracker.set("&cu", "BRL");
    }

    @Override
    public void trackScreen(final String name) {
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackEvent(final String category, final String action) {
        trackEvent(category, action, null);
    }

    @Override
    public void trackEvent(final String category, final String action, final String label) {
        final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        // A null label is left off the hit rather than sent empty.
        if (label != null) {
            builder.setLabel(label);
        }
        tracker.send(builder.build());
    }

    @Override
    public void sendHit(final Map<String, String> paramMap) {
        sendHit(null, paramMap);
    }

    @Override
    public void sendHit(final String screenName, final Map<String, String> paramMap) {
        if (screenName != null) {
            tracker.setScreenName(screenName);
        }
        tracker.send(paramMap);
    }
}
