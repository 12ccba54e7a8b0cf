/*
 * Checked exception wrapping the ConnectionResult of a failed Google API client connection;
 * GoogleLocationProvider.getLocation throws it.
 */
package com.brarozo.core.location.data;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiConnectionFailedException extends Exception {

    private final ConnectionResult connectionResult;

    public GoogleApiConnectionFailedException(final ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }
}
