/*
 * Fetches a driving route between two points through the GoogleDirection library and reports it to
 * a Callback. requestRoute starts the request with this object as the library's listener, so the
 * result arrives later through onDirectionSuccess or onDirectionFailure. A response with a route
 * and a leg passes the first leg's points to onRouteReady, while an empty response or a failure
 * calls onRouteFailed.
 */
package com.brarozo.toolkit.directions;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DirectionsRequester implements DirectionCallback {
    private final String apiKey;
    private final Callback callback;

    public DirectionsRequester(String apiKey, Callback callback) {
        this.callback = callback;
        this.apiKey = apiKey;
    }

    public void requestRoute(LatLng from, LatLng to) {
        GoogleDirection.withServerKey(apiKey)
                .from(from)
                .to(to)
                .transportMode("driving")
                .execute(this);
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        // Reports a failure if the response holds no route or no leg.
        if (direction.getRouteList() == null || direction.getRouteList().isEmpty()
                || direction.getRouteList().get(0).getLegList() == null
                || direction.getRouteList().get(0).getLegList().isEmpty()) {
            callback.onRouteFailed();
            return;
        }
        // Alternative routes and any further legs are ignored; only the first leg's points are
        // passed on.
        ArrayList<LatLng> points = direction
                .getRouteList().get(0) // Get the first route
                .getLegList().get(0) // Get the first leg
                .getDirectionPoint(); // Get direction points

        callback.onRouteReady(points);
    }

    @Override
    public void onDirectionFailure(Throwable t) {
        callback.onRouteFailed();
    }

    public interface Callback {
        void onRouteReady(List<LatLng> points);
        void onRouteFailed();
    }
}
