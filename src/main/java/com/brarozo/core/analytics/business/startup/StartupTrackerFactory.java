/*
 * Dagger factory that assembles StartupTrackerImpl from three providers, one for each tracker it
 * needs. Both get() and create() build a new instance and call each provider's get() at that
 * moment, so nothing is cached here.
 */
package com.brarozo.core.analytics.business.startup;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartupTrackerFactory implements Factory<StartupTrackerImpl> {
    /**
     * The providers are held rather than their values, so the lookups wait until create() runs.
     */
    private final Provider<PushAnalyticsTracker> userTrackerProvider;
    private final Provider<AnalyticsTracker> propertyTrackerProvider;
    private final Provider<GoogleTracker> eventLoggerProvider;

    @Override
    public StartupTrackerImpl get() {
        return create();
    }

    public StartupTrackerFactory(Provider<PushAnalyticsTracker> userTrackerProvider,
                                 Provider<AnalyticsTracker> propertyTrackerProvider,
                                 Provider<GoogleTracker> eventLoggerProvider) {
        this.userTrackerProvider = userTrackerProvider;
        this.propertyTrackerProvider = propertyTrackerProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /**
     * Argument order follows the StartupTrackerImpl constructor: user tracker, then property
     * tracker, then event logger.
     */
    public StartupTrackerImpl create() {
        return new StartupTrackerImpl(userTrackerProvider.get(), propertyTrackerProvider.get(), eventLoggerProvider.get());
    }

    /**
     * Static entry point that returns the factory under its Factory interface, the same as calling
     * the constructor.
     */
    public static Factory<StartupTrackerImpl> createFactory(Provider<PushAnalyticsTracker> userTrackerProvider,
                                                         Provider<AnalyticsTracker> propertyTrackerProvider,
                                                         Provider<GoogleTracker> eventLoggerProvider) {
        return new StartupTrackerFactory(userTrackerProvider, propertyTrackerProvider, eventLoggerProvider);
    }

}
