/*
 * Business-layer failure for a Google API client that could not connect; it carries the
 * ConnectionResult with the error code and any resolution.
 */
package br.com.miretec.ifoodsdk.location.location.business;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionFailedException extends GeneralDaoErrorException {
    private final ConnectionResult connectionFailedResult;

    /**
     * Package-private, so only code in this package, such as AppLocationUseCases, can create it.
     */
    ConnectionFailedException(ConnectionResult connectionFailedResult) {
        this.connectionFailedResult = connectionFailedResult;
    }

    public ConnectionResult connectionFailedResult() {
        return connectionFailedResult;
    }
}
