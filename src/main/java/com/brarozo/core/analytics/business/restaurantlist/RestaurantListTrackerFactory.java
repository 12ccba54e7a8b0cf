/*
 * Builds a new RestaurantListTracker each time get() is called, for the Dagger Factory interface.
 * Each build takes one instance from each of four providers. create() and the constructor only
 * store the providers; nothing is resolved until get(). The GoogleTracker, push, map and
 * event-logger providers go to the tracker's constructor in that order.
 */
package com.brarozo.core.analytics.business.restaurantlist;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestaurantListTrackerFactory implements Factory<RestaurantListTracker> {
    private final Provider<GoogleTracker> trackerProvider;
    private final Provider<PushAnalyticsTracker> propertiesTrackerProvider;
    private final Provider<AnalyticsTracker> mapTrackerProvider;
    private final Provider<EventLogger> purchaseTrackerProvider;

    public RestaurantListTrackerFactory(Provider<GoogleTracker> trackerProvider, Provider<PushAnalyticsTracker> propertiesTrackerProvider, Provider<AnalyticsTracker> mapTrackerProvider, Provider<EventLogger> purchaseTrackerProvider) {
        this.trackerProvider = trackerProvider;
        this.propertiesTrackerProvider = propertiesTrackerProvider;
        this.mapTrackerProvider = mapTrackerProvider;
        this.purchaseTrackerProvider = purchaseTrackerProvider;
    }

    @Override
    public RestaurantListTracker get() {
        // Every call asks each provider again, so whether collaborators are shared between
        // trackers depends on what each provider returns.
        return new RestaurantListTracker(trackerProvider.get(), propertiesTrackerProvider.get(), mapTrackerProvider.get(), purchaseTrackerProvider.get());
    }

    /**
     * Static entry point that does the same as the public constructor but returns the result typed
     * as the Factory interface.
     */
    public static Factory<RestaurantListTracker> create(Provider<GoogleTracker> trackerProvider,
                                                        Provider<PushAnalyticsTracker> propertiesTrackerProvider, Provider<AnalyticsTracker> mapTrackerProvider,
                                                        Provider<EventLogger> purchaseTrackerProvider) {
        return new RestaurantListTrackerFactory(trackerProvider, propertiesTrackerProvider,
                mapTrackerProvider, purchaseTrackerProvider);
    }
}
