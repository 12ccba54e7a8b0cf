package com.directions.route;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) base routing task, under the
 * obfuscated name the app uses. The route is made off the main thread and the listener hears of it
 * on the main thread: start, then success, failure or cancellation.
 */
public abstract class a_2 extends AsyncTask<Void, Void, ArrayList<c>> {

    /**
     * Travel modes with their average speed in km/h.
     */
    public enum b {
        DRIVING(40),
        TRANSIT(25),
        BIKING(15),
        WALKING(5);

        final double kilometersPerHour;

        b(double kilometersPerHour) {
            this.kilometersPerHour = kilometersPerHour;
        }
    }

    private final e listener;
    private RouteException error;

    protected a_2(e listener) {
        this.listener = listener;
    }

    protected abstract ArrayList<c> findRoutes() throws RouteException;

    @Override
    protected void onPreExecute() {
        listener.onRoutingStart();
    }

    @Override
    protected ArrayList<c> doInBackground(Void... voids) {
        try {
            return findRoutes();
        } catch (RouteException exception) {
            error = exception;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<c> routes) {
        if (routes == null) {
            listener.onRoutingFailure(error);
        } else {
            listener.onRoutingSuccess(routes, 0);
        }
    }

    @Override
    protected void onCancelled() {
        listener.onRoutingCancelled();
    }
}
