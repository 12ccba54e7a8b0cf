/*
 * Parameterless location contract; SafeLocationProvider implements it over a LocationSource.
 */
package com.brarozo.core.location.provider;

import com.brarozo.core.location.data.Coordinates;

public interface LocationProvider {

    boolean isEnabled();

    Coordinates getLocation();
}
