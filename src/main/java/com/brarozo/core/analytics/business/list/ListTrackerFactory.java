/*
 * Dagger factory that builds ListTrackerImpl, whose constructor only same-package code can reach,
 * from a provided event logger. get() and create() each build a new instance and ask the provider
 * for its logger on every call.
 */
package com.brarozo.core.analytics.business.list;

import com.brarozo.core.analytics.trackers.GoogleTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListTrackerFactory implements Factory<ListTrackerImpl> {
    private final Provider<GoogleTracker> eventLoggerProvider;

    @Override
    public ListTrackerImpl get() {
        return create();
    }

    public ListTrackerFactory(Provider<GoogleTracker> eventLoggerProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public ListTrackerImpl create() {
        return new ListTrackerImpl(eventLoggerProvider.get());
    }

    public static Factory<ListTrackerImpl> createFactory(Provider<GoogleTracker> eventLoggerProvider) {
        return new ListTrackerFactory(eventLoggerProvider);
    }

}
