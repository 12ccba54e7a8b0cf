/*
 * Contract for the six analytics and push objects the app uses. AnalyticsModule implements it from
 * a single application Context.
 */
package com.brarozo.core.di.modules;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.analytics.trackers.PurchaseLogger;
import com.brarozo.order.repository.PushManager;

public interface AnalyticsProvider {

    GoogleTracker analyticsTracker();

    PurchaseLogger analyticsEvents();

    EventLogger analyticsLog();

    PushAnalyticsTracker analyticsQueue();

    /**
     * This is the trackers package's AnalyticsTracker, a different type from the screen-level
     * AnalyticsTracker of the same simple name.
     */
    AnalyticsTracker analyticsCache();

    PushManager orderRepository();
}
