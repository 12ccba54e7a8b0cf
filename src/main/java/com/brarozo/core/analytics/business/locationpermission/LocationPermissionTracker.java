/*
 * Sends each answer to the location prompt as a GoogleTracker event under one shared category,
 * with the action telling "share" apart from "later". The tracker is fixed when the object is
 * created.
 */
package com.brarozo.core.analytics.business.locationpermission;

import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.providers.AnalyticsHolder;

public final class LocationPermissionTracker implements LocationPermissionListener {

    private final GoogleTracker tracker;

    /**
     * Reads the tracker from AnalyticsHolder at call time. The constructor is private, so outside
     * this class this is the only way to get an instance.
     */
    public static LocationPermissionTracker create() {
        return new LocationPermissionTracker(AnalyticsHolder.getTracker());
    }

    private LocationPermissionTracker(GoogleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackShare() {
        tracker.trackEvent("Acesso à localização", "Compartilhar");
    }

    @Override
    public void trackLater() {
        tracker.trackEvent("Acesso à localização", "Mais tarde");
    }

}
