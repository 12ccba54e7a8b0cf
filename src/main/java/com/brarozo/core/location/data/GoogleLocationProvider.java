/*
 * Obtains one location fix from the fused location API by connecting a GoogleApiClient on demand
 * and polling. getLocation starts the connection, onConnected requests high-accuracy updates, and
 * onLocationChanged stores each fix in a volatile field. getLocation polls that field until a fix
 * is accurate enough, the timeout passes or onConnectionFailed records a failure, then stops
 * updates and disconnects, so each call runs its own connect cycle. The client object also serves
 * as the lock around connect and disconnect.
 */
package com.brarozo.core.location.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GoogleLocationProvider implements LocationSource, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private final LocationManager locationManager;
    private final GoogleApiClient googleApiClient;

    private final LocationRequest locationRequest;
    /**
     * Held weakly so the provider does not keep the Activity alive; it is empty for a non-Activity
     * Context, and onConnectionFailed then records the failure instead of showing UI.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Set only after requestLocationUpdates succeeds and cleared by getAndSet, so updates are
     * removed at most once per request.
     */
    private AtomicBoolean updatesRequested;

    /**
     * A non-null value ends the polling loop and makes getLocation throw; written from the client
     * callback thread, hence volatile.
     */
    private volatile ConnectionResult connectionResult;

    private volatile Coordinates lastLocation;

    public GoogleLocationProvider(final Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        this.locationRequest = new LocationRequest();
        // Asks for updates every 100 ms and accepts them as often as every 10 ms.
        this.locationRequest.setInterval(100);
        this.locationRequest.setFastestInterval(10);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        this.updatesRequested = new AtomicBoolean(false);

        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>(Activity.class.cast(context));
        } else {
            this.activityRef = new WeakReference<>(null);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * @param maxAccuracy in meters
     * @param timeoutInMillis in millis
     * @return coordinate if success, null if not an error
     * @throws GoogleApiConnectionFailedException when the Google API client failed to connect
     */
    @Override
    public Coordinates getLocation(final int maxAccuracy, final long timeoutInMillis) throws GoogleApiConnectionFailedException {
        // Clears the previous call's fix and failure so neither can end this call early.
        this.lastLocation = null;
        this.connectionResult = null;

        synchronized (this.googleApiClient) {
            if (!this.googleApiClient.isConnected() && !this.googleApiClient.isConnecting()) {
                this.googleApiClient.connect();
            }
        }

        long init = System.currentTimeMillis();
        long last = 0;

        Coordinates coordinates = null;

        // i is the elapsed time in milliseconds; the loop spins without sleeping.
        for (long i = 0L; i < timeoutInMillis && coordinates == null && this.connectionResult == null;) {

            // A fix is checked only once more than 150 ms have passed since the last check: the
            // first check comes after 150 ms, the next after last+150. With maxAccuracy 100, a fix
            // with accuracy 100.0 is rejected.
            if (i - last > 150) {
                if (lastLocation != null) {
                    if (lastLocation.getAccuracy() < maxAccuracy) {
                        coordinates = lastLocation;
                    }
                }

                last = i;
            }

            long current = System.currentTimeMillis();

            i = current - init;
        }

        // Updates are removed while the client is still connected; a client that is still
        // connecting is disconnected too, so the next call starts from a fresh connect.
        synchronized (this.googleApiClient) {
            if (this.googleApiClient.isConnected()) {
                this.stopLocationUpdates();
            }
            if (this.googleApiClient.isConnected() || this.googleApiClient.isConnecting()) {
                this.googleApiClient.disconnect();
            }
        }

        // A recorded failure is cleared at the start of the next call, which then connects again.
        if (this.connectionResult != null) {
            throw new GoogleApiConnectionFailedException(this.connectionResult);
        }

        return coordinates;
    }


    @Override
    public void onConnected(final Bundle bundle) {
        this.startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(final int i) {
        // Do nothing
    }

    private void startLocationUpdates() {
        try {
            // A SecurityException here, when location permission is missing, is logged and leaves
            // updatesRequested false; no fix arrives, so getLocation waits out its timeout.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
            this.updatesRequested.set(true);
        } catch (SecurityException e) {
            Crashlytics.logException(e);
        }
    }

    private void stopLocationUpdates() {
        if (this.updatesRequested.getAndSet(false)) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
        }
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {

        Activity activity = this.activityRef.get();
        // With no live Activity, no resolution UI can be shown, so the failure is stored for
        // getLocation to throw.
        if (activity == null || activity.isFinishing()) {

            this.connectionResult = connectionResult;
            return;
        }

        // With an Activity, the failure is not stored: a resolution or an error dialog is shown
        // instead, and getLocation keeps polling until its timeout. If the resolution intent
        // cannot be sent, the client connects again.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(activity, 1001);
            } catch (IntentSender.SendIntentException e) {
                synchronized (this.googleApiClient) {
                    this.googleApiClient.connect();
                }
            }
        }
        else {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionResult.getErrorCode(), 1001);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        this.lastLocation = Coordinates.of(location.getLatitude(), location.getLongitude(), location.getAccuracy());
    }

}
