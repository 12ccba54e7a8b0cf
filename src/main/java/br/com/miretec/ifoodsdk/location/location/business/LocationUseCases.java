/*
 * Business contract: a GPS-enabled check, and one location fetch bounded by a timeout in
 * milliseconds.
 */
package br.com.miretec.ifoodsdk.location.location.business;

import com.brarozo.core.location.data.Coordinates;

public interface LocationUseCases {
    boolean isGpsProviderEnabled();

    Coordinates getCurrentLocationWithTimeout(long timeout) throws ConnectionFailedException;
}
