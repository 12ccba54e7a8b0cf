package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) route: getDistanceValue()
 * is the distance in metres, getPoints() the points to draw; the duration is in seconds.
 */
public class Route {
    private final List<LatLng> points;
    private final int distanceValue;
    /**
     * Kept without a getter here, unlike the library's Route, which has getDurationValue().
     */
    private final int durationValue;

    Route(List<LatLng> points, int distanceValue, int durationValue) {
        this.points = points;
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
    }

    public int getDistanceValue() {
        return distanceValue;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
