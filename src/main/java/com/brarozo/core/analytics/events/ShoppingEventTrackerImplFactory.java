/*
 * Dagger factory that builds a new ShoppingEventTrackerImpl on every get(), taking the
 * EcommerceEventTracker from the provider each time. Whether the wrapped tracker is shared
 * therefore depends on that provider's scope. create() only wraps a provider in a new factory.
 */
package com.brarozo.core.analytics.events;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingEventTrackerImplFactory implements Factory<ShoppingEventTrackerImpl> {

    private final Provider<EcommerceEventTracker> trackerProvider;

    @Override
    public ShoppingEventTrackerImpl get() {
        return newInstance();
    }

    public ShoppingEventTrackerImplFactory(Provider<EcommerceEventTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public ShoppingEventTrackerImpl newInstance() {
        return new ShoppingEventTrackerImpl(trackerProvider.get());
    }

    public static Factory<ShoppingEventTrackerImpl> create(Provider<EcommerceEventTracker> trackerProvider) {
        return new ShoppingEventTrackerImplFactory(trackerProvider);
    }
}
