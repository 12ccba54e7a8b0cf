/*
 * Business-layer location service that hands every call to a LocationSensorDao obtained from
 * IfoodDaoDependenciesProvider. The GPS check is passed through unchanged. A location request
 * always uses a fixed accuracy bound and the caller's timeout. A data-layer connection failure is
 * rethrown as ConnectionFailedException, which carries the same ConnectionResult.
 */
package br.com.miretec.ifoodsdk.location.location.business;

import br.com.miretec.ifoodsdk.core.dependencies.IfoodDaoDependenciesProvider;
import br.com.miretec.ifoodsdk.location.location.data.GoogleApiConnectionFailedException;
import br.com.miretec.ifoodsdk.location.location.data.LocationSensorDao;

import com.brarozo.core.location.data.Coordinates;

public final class AppLocationUseCases implements LocationUseCases {
    /**
     * Passed as minAccuracy, so a fix is accepted only when its reported accuracy is strictly
     * below 100, in the meters that Location.getAccuracy uses.
     */
    private static final int MINIMUM_ACCURACY = 100;

    private final LocationSensorDao locationSensorDao;

    private AppLocationUseCases(LocationSensorDao locationSensorDao) {
        this.locationSensorDao = locationSensorDao;
    }

    public static AppLocationUseCases newInstance() {
        return new AppLocationUseCases(IfoodDaoDependenciesProvider.provideLocationSensorDao());
    }

    @Override
    public boolean isGpsProviderEnabled() {
        return locationSensorDao.isGpsProviderEnabled();
    }

    @Override
    public Coordinates getCurrentLocationWithTimeout(long timeout) throws ConnectionFailedException {
        try {
            return locationSensorDao.getCurrentLocationWithMinAccuracyAndTimeout(MINIMUM_ACCURACY, timeout);
        } catch (GoogleApiConnectionFailedException e) {
            // Rewraps the data-layer exception as the business type and keeps the
            // ConnectionResult, so a caller can still inspect or resolve the error.
            throw new ConnectionFailedException(e.connectionFailedResult());
        }
    }
}
