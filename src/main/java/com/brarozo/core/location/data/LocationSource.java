/*
 * Contract for fetching one fix within accuracy and timeout limits, implemented by
 * GoogleLocationProvider.
 */
package com.brarozo.core.location.data;

public interface LocationSource {

    boolean isEnabled();

    Coordinates getLocation(int maxAccuracy, long timeoutInMillis) throws GoogleApiConnectionFailedException;
}
