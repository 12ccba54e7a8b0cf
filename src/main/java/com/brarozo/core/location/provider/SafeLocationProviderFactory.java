/*
 * Dagger factory that builds a new SafeLocationProvider on each get call, taking a LocationSource
 * from the injected provider every time.
 */
package com.brarozo.core.location.provider;

import com.brarozo.core.location.data.LocationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SafeLocationProviderFactory implements Factory {

    private final Provider<LocationSource> sourceProvider;

    @Override
    public Object get() {
        return provideInstance();
    }

    public SafeLocationProviderFactory(final Provider<LocationSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    /**
     * Shares a package with SafeLocationProvider, which lets it reach that class's package-private
     * constructor.
     */
    public SafeLocationProvider provideInstance() {
        return new SafeLocationProvider(this.sourceProvider.get());
    }

    public static Factory<SafeLocationProvider> create(final Provider<LocationSource> sourceProvider) {
        return new SafeLocationProviderFactory(sourceProvider);
    }
}
