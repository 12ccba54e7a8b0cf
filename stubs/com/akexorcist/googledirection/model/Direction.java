/*
 * Holds the given route list itself, not a copy.
 */
package com.akexorcist.googledirection.model;

import java.util.List;

/**
 * Stand-in for the Google Direction library's (com.akexorcist:googledirectionlibrary) response
 * model: the routes found.
 */
public class Direction {
    private final List<Route> routeList;

    public Direction(List<Route> routeList) {
        this.routeList = routeList;
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
