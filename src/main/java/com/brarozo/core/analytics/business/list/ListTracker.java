/*
 * Contract for reporting a click on a named list from a given origin.
 */
package com.brarozo.core.analytics.business.list;

public interface ListTracker {
    void trackListClick(String origin, String list);
}
