package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) routing task and its builder.
 * It asks no server: the route is the straight polyline through the waypoints (origin first,
 * destination last), its distance the sum of the haversine distances and its duration that
 * distance at the travel mode's average speed.
 */
public class Routing extends AbstractRouting {
    private static final double EARTH_RADIUS_METERS = 6371000;

    private final String key;
    private final TravelMode travelMode;
    private final List<LatLng> waypoints;

    private Routing(Builder builder) {
        super(builder.listener);
        // The key is stored but never read in this stub; the library sends it with its Directions
        // API request.
        this.key = builder.key;
        this.travelMode = builder.travelMode;
        this.waypoints = builder.waypoints;
    }

    @Override
    protected ArrayList<Route> findRoutes() throws RouteException {
        if (waypoints == null || waypoints.size() < 2 || waypoints.contains(null)) {
            throw new RouteException("At least an origin and a destination are required");
        }
        double distance = 0;
        for (int i = 1; i < waypoints.size(); i++) {
            distance += distanceBetween(waypoints.get(i - 1), waypoints.get(i));
        }
        double metersPerSecond = travelMode.kilometersPerHour / 3.6;
        ArrayList<Route> routes = new ArrayList<>();
        routes.add(new Route(new ArrayList<>(waypoints), (int) Math.round(distance),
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
     * Builder: key, travelMode, withListener, waypoints, then build() makes the task.
     */
    public static class Builder {
        private String key;
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private List<LatLng> waypoints;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(LatLng... waypoints) {
            this.waypoints = Arrays.asList(waypoints);
            return this;
        }

        /**
         * Builds even with fewer than two waypoints, which then fail in findRoutes as a routing
         * failure, whereas the library's build() throws IllegalArgumentException.
         */
        public Routing build() {
            return new Routing(this);
        }
    }
}
