/*
 * Holds the directions API key statically and builds a new DirectionsRequester with it for each
 * callback.
 */
package com.brarozo.core.providers;

import com.brarozo.toolkit.directions.DirectionsRequester;

public class DirectionsHolder {
    private static String apiKey;

    public static void setApiKey(String apiKey) {
        DirectionsHolder.apiKey = apiKey;
    }

    public static DirectionsRequester createProvider(DirectionsRequester.Callback callback) {
        // setApiKey must run first; otherwise this throws IllegalArgumentException instead of
        // building a requester.
        if (apiKey == null) {
            throw new IllegalArgumentException("GoogleDirectionsApiProvider not initialized");
        } else {
            return new DirectionsRequester(apiKey, callback);
        }
    }
}
