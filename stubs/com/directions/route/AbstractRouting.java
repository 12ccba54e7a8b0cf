package com.directions.route;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) base routing task. The
 * route is made off the main thread and the listener hears of it on the main thread: start, then
 * success, failure or cancellation.
 */
public abstract class AbstractRouting extends AsyncTask<Void, Void, ArrayList<Route>> {

    /**
     * Travel modes with their average speed in km/h.
     */
    public enum TravelMode {
        /**
         * The speeds are only in this stub; the library's modes carry the mode name it sends to
         * the Directions API.
         */
        DRIVING(40),
        TRANSIT(25),
        BIKING(15),
        WALKING(5);

        final double kilometersPerHour;

        TravelMode(double kilometersPerHour) {
            this.kilometersPerHour = kilometersPerHour;
        }
    }

    private final RoutingListener listener;
    private RouteException error;

    protected AbstractRouting(RoutingListener listener) {
        this.listener = listener;
    }

    protected abstract ArrayList<Route> findRoutes() throws RouteException;

    @Override
    protected void onPreExecute() {
        listener.onRoutingStart();
    }

    @Override
    protected ArrayList<Route> doInBackground(Void... voids) {
        try {
            return findRoutes();
        } catch (RouteException exception) {
            error = exception;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Route> routes) {
        if (routes == null) {
            listener.onRoutingFailure(error);
        } else {
            // Index 0 is fixed here; the library passes the index of the shortest route it got,
            // and with the one route made here that is also 0.
            listener.onRoutingSuccess(routes, 0);
        }
    }

    @Override
    protected void onCancelled() {
        listener.onRoutingCancelled();
    }
}
