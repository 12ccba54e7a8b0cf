/*
 * Turns a list click into one event that names both the origin and the list.
 */
package com.brarozo.core.analytics.business.list;

import com.brarozo.core.analytics.trackers.GoogleTracker;

public final class ListTrackerImpl implements ListTracker {

    private final GoogleTracker eventLogger;

    ListTrackerImpl(GoogleTracker eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public void trackListClick(String origin, String list) {
        // For origin "Home" and list "Top" this sends ("Lista origem Home", "Click", "Lista Top"),
        // and a null argument formats as "null".
        String listOrigin = String.format("Lista origem %s", origin);
        String listName = String.format("Lista %s", list);
        eventLogger.trackEvent(listOrigin, "Click", listName);
    }
}
