/*
 * Gets one location fix by polling a fused location client from the calling thread.
 * getCurrentLocationWithMinAccuracyAndTimeout resets the shared result fields and connects the
 * GoogleApiClient. It then spins until a fix accurate enough arrives, the timeout passes or a
 * connection failure is recorded, and afterwards stops updates and disconnects. The callbacks feed
 * that loop through volatile fields: onConnected starts updates, onLocationChanged stores the
 * latest Coordinates, and onConnectionFailed either opens resolution UI on a live Activity or
 * records the failure so the loop ends and throws. The client instance is the lock around connect
 * and disconnect calls.
 */
package br.com.miretec.ifoodsdk.location.location.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.brarozo.core.location.data.Coordinates;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppLocationSensorDao
        implements
        LocationSensorDao,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Given to both the resolution intent and the error dialog, so the Activity receives this code
     * in its result callback.
     */
    private static final int REQUEST_CODE_RESOLVE_ERROR = 1001;

    private final GoogleApiClient googleApiClient;
    private final LocationManager locationManager;
    private final LocationRequest locationRequest;
    /**
     * Holds an Activity only when the DAO was built with one, and holds it weakly so the DAO does
     * not keep it alive; with no Activity, connection failures are recorded instead of shown to
     * the user.
     */
    private final WeakReference<Activity> weakActivity;

    /**
     * Written by onConnectionFailed and read by the polling loop; volatile so the loop sees the
     * write.
     */
    private volatile ConnectionResult connectionFailedResult;
    /**
     * True only after a successful update request, so listener removal runs once per request.
     */
    private AtomicBoolean isListeningToLocationUpdates;
    /**
     * Latest fix from onLocationChanged; reset to null at the start of each fetch.
     */
    private volatile Coordinates currentCoordinates;

    private AppLocationSensorDao(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        locationRequest = new LocationRequest();
        // Asks for updates every 100 ms and accepts them as often as every 10 ms, at high
        // accuracy.
        locationRequest.setInterval(100);
        locationRequest.setFastestInterval(10);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        isListeningToLocationUpdates = new AtomicBoolean(false);

        // Only an Activity can host the resolution UI that onConnectionFailed may launch.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            weakActivity = new WeakReference<>(activity);
        } else {
            weakActivity = new WeakReference<>(null);
        }
    }

    public static AppLocationSensorDao newInstance(Context context) {
        return new AppLocationSensorDao(context);
    }

    @Override
    public boolean isGpsProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public Coordinates getCurrentLocationWithMinAccuracyAndTimeout(int minAccuracy, long timeout) throws GoogleApiConnectionFailedException {
        // Clears results from any earlier call, so a stale fix or failure cannot end this wait.
        connectionFailedResult = null;
        currentCoordinates = null;
        synchronized (googleApiClient) {
            // Connects only when idle; once connected, onConnected starts the updates.
            if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        }

        final long startTime = System.currentTimeMillis();
        Coordinates coordinates = null;
        long executionTime = 0;
        long lastCheckTime = 0;
        // Spins without sleeping and holds the calling thread for up to timeout ms, so the
        // callbacks that set the fields read here must arrive on another thread.
        while (executionTime < timeout && coordinates == null) {
            if (connectionFailedResult != null) {
                break;
            }

            // Samples the fix only after more than 150 ms have passed since the last check. The
            // first check therefore comes after about 151 ms, and a timeout of 150 or less never
            // yields a fix. Example: with minAccuracy 100, a fix with accuracy 35 is taken at the
            // next check, but a fix with accuracy 100 is not, because the test is strictly
            // less-than.
            if (executionTime - lastCheckTime > 150) {
                if (currentCoordinates != null && currentCoordinates.getAccuracy() < minAccuracy) {
                    coordinates = currentCoordinates;
                }
                lastCheckTime = executionTime;
            }

            // Updated at the end of each pass, so both the loop test and the next 150 ms check use
            // fresh elapsed time.
            executionTime = System.currentTimeMillis() - startTime;
        }

        synchronized (googleApiClient) {
            // Removes the listener only through a connected client, then disconnects whether the
            // client is connected or still connecting.
            if (googleApiClient.isConnected()) {
                stopLocationUpdates();
            }
            if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
                googleApiClient.disconnect();
            }
        }

        // A recorded failure outweighs any fix found, even one recorded after the loop ended.
        if (connectionFailedResult != null)
            throw new GoogleApiConnectionFailedException(connectionFailedResult);

        // Null when the timeout passed without a fix below minAccuracy.
        return coordinates;
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        try {
            // Updates go to onLocationChanged. The flag is set only if the request did not throw,
            // so stopLocationUpdates skips removal when the request failed.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            isListeningToLocationUpdates.set(true);
        } catch (SecurityException exception) {
            // Thrown when no location permission is granted; updates are simply not started.
        }
    }

    private void stopLocationUpdates() {
        // getAndSet clears the flag atomically, so two callers cannot both remove the listener.
        if (isListeningToLocationUpdates.getAndSet(false)) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) { }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With a live Activity, the failure goes to the user and is not recorded, so the waiting
        // call keeps polling until its timeout.
        Activity activity = weakActivity.get();
        if (activity != null && !activity.isFinishing()) {
            if (connectionResult.hasResolution()) {
                try {
                    // Opens the resolution UI; the outcome arrives at the Activity under
                    // REQUEST_CODE_RESOLVE_ERROR.
                    connectionResult.startResolutionForResult(activity, REQUEST_CODE_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    synchronized (googleApiClient) {
                        // When the resolution intent cannot be sent, reconnects right away under
                        // the client lock.
                        googleApiClient.connect();
                    }
                }
            } else {
                // With no resolution, shows the Play services error dialog for this code, if one
                // exists.
                Dialog dialog = GoogleApiAvailability
                        .getInstance()
                        .getErrorDialog(activity, connectionResult.getErrorCode(), REQUEST_CODE_RESOLVE_ERROR);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            // With no Activity, or one that is finishing, the failure is recorded so the polling
            // loop breaks and the caller gets GoogleApiConnectionFailedException.
            this.connectionFailedResult = connectionResult;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Replaces the previous fix on each update; the loop checks only the latest one.
        currentCoordinates = Coordinates.of(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy());
    }
}
