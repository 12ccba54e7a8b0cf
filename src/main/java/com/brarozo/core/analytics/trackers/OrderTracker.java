/*
 * Reports an order's value, with a separate call for a user's first order.
 */
package com.brarozo.core.analytics.trackers;

public interface OrderTracker {

    void trackOrder(double orderValue);

    void trackFirstOrder(double orderValue);
}
