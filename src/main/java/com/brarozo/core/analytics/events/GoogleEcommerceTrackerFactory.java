/*
 * Dagger factory that builds a new GoogleEcommerceTracker on every get(), asking the GoogleTracker
 * provider each time. Whether the wrapped tracker is shared therefore depends on how that provider
 * is scoped. create() only wraps a provider in a new factory.
 */
package com.brarozo.core.analytics.events;

import com.brarozo.core.analytics.trackers.GoogleTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleEcommerceTrackerFactory implements Factory<GoogleEcommerceTracker> {

    private final Provider<GoogleTracker> trackerProvider;

    @Override
    public GoogleEcommerceTracker get() {
        return newInstance();
    }

    public GoogleEcommerceTrackerFactory(Provider<GoogleTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public GoogleEcommerceTracker newInstance() {
        return new GoogleEcommerceTracker(trackerProvider.get());
    }

    public static Factory<GoogleEcommerceTracker> create(Provider<GoogleTracker> trackerProvider) {
        return new GoogleEcommerceTrackerFactory(trackerProvider);
    }
}
