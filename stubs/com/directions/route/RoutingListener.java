package com.directions.route;

import java.util.ArrayList;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) listener. onRoutingStart
 * comes first, then exactly one of the other three, all on the main thread.
 */
public interface RoutingListener {
    void onRoutingStart();

    void onRoutingSuccess(ArrayList<Route> routes, int shortestRouteIndex);

    void onRoutingFailure(RouteException exception);

    void onRoutingCancelled();
}
