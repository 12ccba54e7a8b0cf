package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker (play-services-analytics 8.4.0 can't run against the
 * served Play services 17): each hit sent is kept with the tracker's own parameters (tracking id
 * "&tid", screen name "&cd", and whatever set() was given) merged in; sends nothing.
 */
public class Tracker {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();
    private boolean autoActivityTracking;
    private boolean exceptionReporting;

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    /**
     * Only records the flag; the library's tracker then sends a screen view per activity.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /**
     * Only records the flag; the library installs a handler that reports uncaught exceptions.
     */
    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>(params);
        sent.putAll(hit);
        hits.add(sent);
    }

    public boolean isAutoActivityTracking() {
        return autoActivityTracking;
    }

    public boolean isExceptionReporting() {
        return exceptionReporting;
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}
