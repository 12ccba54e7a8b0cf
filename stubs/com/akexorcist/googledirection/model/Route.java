/*
 * Holds the given leg list itself.
 */
package com.akexorcist.googledirection.model;

import java.util.List;

/**
 * Stand-in for the Google Direction library's (com.akexorcist:googledirectionlibrary) route model:
 * its legs, one per stretch between two stops.
 */
public class Route {
    private final List<Leg> legList;

    public Route(List<Leg> legList) {
        this.legList = legList;
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
