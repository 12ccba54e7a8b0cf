package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) routing task and its builder,
 * under the obfuscated names the app uses. It asks no server: the route is the straight polyline
 * through the waypoints (origin first, destination last), its distance the sum of the haversine
 * distances and its duration that distance at the travel mode's average speed.
 */
public class d extends a_2 {
    private static final double EARTH_RADIUS_METERS = 6371000;

    private final String key;
    private final b travelMode;
    private final List<LatLng> waypoints;

    private d(a_2 builder) {
        super(builder.listener);
        this.key = builder.key;
        this.travelMode = builder.travelMode;
        this.waypoints = builder.waypoints;
    }

    @Override
    protected ArrayList<c> findRoutes() throws RouteException {
        if (waypoints == null || waypoints.size() < 2 || waypoints.contains(null)) {
            throw new RouteException("At least an origin and a destination are required");
        }
        double distance = 0;
        for (int i = 1; i < waypoints.size(); i++) {
            distance += distanceBetween(waypoints.get(i - 1), waypoints.get(i));
        }
        double metersPerSecond = travelMode.kilometersPerHour / 3.6;
        ArrayList<c> routes = new ArrayList<>();
        routes.add(new c(new ArrayList<>(waypoints), (int) Math.round(distance),
                (int) Math.round(distance / metersPerSecond)));
        return routes;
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

    /**
     * Builder: a(key), a(travel mode), a(listener), a(waypoints...), then a() builds the task.
     */
    public static class a_2 {
        private String key;
        private b travelMode = b.DRIVING;
        private e listener;
        private List<LatLng> waypoints;

        public a_2 a(String key) {
            this.key = key;
            return this;
        }

        public a_2 a(b travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public a_2 a(e listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(LatLng... waypoints) {
            this.waypoints = Arrays.asList(waypoints);
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
