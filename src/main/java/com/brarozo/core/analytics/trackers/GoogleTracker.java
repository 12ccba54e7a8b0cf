/*
 * Contract for sending Google Analytics screen views, category and action events with an optional
 * label, and prebuilt hit maps with or without a screen name.
 */
package com.brarozo.core.analytics.trackers;

import java.util.Map;

public interface GoogleTracker {

    void trackScreen(final String name);

    void trackEvent(final String category, final String action);

    void trackEvent(final String category, final String action, final String label);

    void sendHit(final String screenName, final Map<String, String> paramMap);

    void sendHit(final Map<String, String> paramMap);
}
