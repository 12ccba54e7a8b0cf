/*
 * Builds a result with one route and one leg from the two points and posts it to the main looper;
 * when either end is unset, it posts a failure instead.
 */
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Stand-in for the Google Direction library (com.akexorcist:googledirectionlibrary), which no
 * registry serves. It asks no server: the route is the straight line from origin to destination,
 * its distance the haversine distance and its duration that distance at the transport mode's
 * average speed, both given in the raw body. The result reaches the callback on the main thread,
 * as the library's does.
 */
public class GoogleDirection {
    private static final double EARTH_RADIUS_METERS = 6371000;

    /**
     * Stored but never read, unlike the library, which sends this key with its Directions API
     * request.
     */
    private final String serverKey;
    private LatLng origin;
    private LatLng destination;
    private String transportMode = "driving";

    private GoogleDirection(String serverKey) {
        this.serverKey = serverKey;
    }

    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection(serverKey);
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public GoogleDirection transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    public void execute(final DirectionCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (origin == null || destination == null) {
            final Throwable error = new IllegalArgumentException("Origin and destination are required");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDirectionFailure(error);
                }
            });
            return;
        }

        ArrayList<LatLng> points = new ArrayList<>();
        points.add(origin);
        points.add(destination);
        int distance = (int) Math.round(distanceBetween(origin, destination));
        int duration = (int) Math.round(distance / metersPerSecond(transportMode));

        final Direction direction = new Direction(Collections.singletonList(
                new Route(Collections.singletonList(new Leg(points)))));
        final String rawBody = String.format(Locale.US,
                "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"value\":%d},"
                        + "\"duration\":{\"value\":%d}}]}]}", distance, duration);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDirectionSuccess(direction, rawBody);
            }
        });
    }

    // Average speeds in km/h: 40 driving, 25 transit, 15 bicycling, 5 walking
    private static double metersPerSecond(String transportMode) {
        double kilometersPerHour;
        if ("walking".equals(transportMode)) {
            kilometersPerHour = 5;
        } else if ("bicycling".equals(transportMode)) {
            kilometersPerHour = 15;
        } else if ("transit".equals(transportMode)) {
            kilometersPerHour = 25;
        } else {
            kilometersPerHour = 40;
        }
        return kilometersPerHour / 3.6;
    }

    // Haversine distance in metres
    private static double distanceBetween(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(h));
    }
}
