package com.directions.route;

/**
 * Stand-in for the routing library's (com.github.jd-alexander:library) RouteException, under the
 * name the app uses: the reason a route could not be made.
 */
public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }
}
