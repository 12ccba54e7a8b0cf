/*
 * Sends startup analytics: init completion goes to both the user and property trackers, the GPS
 * permission answer goes to the event logger, and the push token goes to the user tracker alone.
 * Only same-package code, such as StartupTrackerFactory, can create instances, because the
 * constructor is package-private.
 */
package com.brarozo.core.analytics.business.startup;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;

import java.util.HashMap;

public final class StartupTrackerImpl implements StartupTracker {
    private final PushAnalyticsTracker userTracker;
    private final AnalyticsTracker propertyTracker;
    private final GoogleTracker eventLogger;

    StartupTrackerImpl(PushAnalyticsTracker userTracker, AnalyticsTracker propertyTracker, GoogleTracker eventLogger) {
        this.userTracker = userTracker;
        this.propertyTracker = propertyTracker;
        this.eventLogger = eventLogger;
    }

    @Override
    public void trackInitCompleted() {
        // Separate maps keep attributes added by one tracker out of the other tracker's event, and
        // each map is filled before it is sent.
        final HashMap<String, String> attributes = new HashMap<>();
        userTracker.addContextAttributes(attributes);
        userTracker.trackEvent("Event Init Completed ", attributes);

        final HashMap<String, String> attributesProperty = new HashMap<>();
        propertyTracker.addContextAttributes(attributesProperty);
        propertyTracker.trackEvent("Event Init Completed ", attributesProperty);
    }

    @Override
    public void trackGpsPermission(boolean allowed) {
        // true sends "Allow" and false sends "Deny".
        eventLogger.trackEvent("GPS Allow", allowed ? "Allow" : "Deny");
    }

    @Override
    public void registerPushToken(String token) {
        userTracker.registerPushToken(token);
    }
}
