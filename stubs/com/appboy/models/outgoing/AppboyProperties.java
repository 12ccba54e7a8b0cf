/*
 * Adding a key again replaces its value and keeps its place.
 */
package com.appboy.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Appboy event properties, which no registry serves: holds the properties added
 * to it, in order.
 */
public class AppboyProperties {

    private final Map<String, String> properties = new LinkedHashMap<>();

    public void addProperty(String key, String value) {
        properties.put(key, value);
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
