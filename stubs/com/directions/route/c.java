package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) route, under the obfuscated
 * name the app uses: a() is the distance in metres, b() the points to draw; the duration is in
 * seconds.
 */
public class c {
    private final List<LatLng> points;
    private final int distanceValue;
    private final int durationValue;

    c(List<LatLng> points, int distanceValue, int durationValue) {
        this.points = points;
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
    }

    public int a() {
        return distanceValue;
    }

    public List<LatLng> b() {
        return points;
    }
}
