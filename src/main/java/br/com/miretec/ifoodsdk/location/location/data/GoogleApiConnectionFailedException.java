/*
 * Data-layer exception thrown when the Google API client failed to connect with no usable Activity
 * to resolve it. It keeps the ConnectionResult, which AppLocationUseCases copies into
 * ConnectionFailedException.
 */
package br.com.miretec.ifoodsdk.location.location.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiConnectionFailedException extends GeneralDaoErrorException {
    private final ConnectionResult connectionFailedResult;

    public GoogleApiConnectionFailedException(ConnectionResult connectionFailedResult) {
        this.connectionFailedResult = connectionFailedResult;
    }

    public ConnectionResult connectionFailedResult() {
        return connectionFailedResult;
    }
}
