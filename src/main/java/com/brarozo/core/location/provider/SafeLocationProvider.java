/*
 * Adapts a LocationSource to LocationProvider by fixing the accuracy and timeout limits and
 * turning a connection failure into a null result, so callers never handle the checked exception.
 */
package com.brarozo.core.location.provider;

import com.brarozo.core.location.data.Coordinates;
import com.brarozo.core.location.data.GoogleApiConnectionFailedException;
import com.brarozo.core.location.data.LocationSource;

public final class SafeLocationProvider implements LocationProvider {

    private final LocationSource source;

    /**
     * Package-private; instances come from SafeLocationProviderFactory.
     */
    SafeLocationProvider(final LocationSource source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return this.source.isEnabled();
    }

    @Override
    public Coordinates getLocation() {
        // accuracy below 100 meters, waiting at most 5 seconds; connection failures yield no location
        try {
            return this.source.getLocation(100, 5000);
        } catch (GoogleApiConnectionFailedException e) {
            return null;
        }
    }

}
