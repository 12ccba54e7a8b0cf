package com.directions.route;

import java.util.ArrayList;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) listener, under the
 * obfuscated name the app uses. onRoutingStart comes first, then exactly one of the other three,
 * all on the main thread.
 */
public interface e {
    void onRoutingStart();

    void onRoutingSuccess(ArrayList<c> routes, int shortestRouteIndex);

    void onRoutingFailure(RouteException exception);

    void onRoutingCancelled();
}
