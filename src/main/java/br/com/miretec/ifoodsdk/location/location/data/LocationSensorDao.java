/*
 * Data-layer contract: a GPS-enabled check, and one location fix bounded by an accuracy limit and
 * a timeout in milliseconds.
 */
package br.com.miretec.ifoodsdk.location.location.data;

import com.brarozo.core.location.data.Coordinates;

public interface LocationSensorDao {
    boolean isGpsProviderEnabled();

    Coordinates getCurrentLocationWithMinAccuracyAndTimeout(int minAccuracy, long timeout) throws GoogleApiConnectionFailedException;
}
