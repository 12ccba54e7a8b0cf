/*
 * Static service locator that forwards each getter to the AnalyticsProvider installed through
 * setDelegate. Nothing is cached here, so each call returns whatever the delegate's method yields
 * at that moment.
 */
package com.brarozo.core.providers;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PurchaseLogger;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.di.modules.AnalyticsProvider;
import com.brarozo.order.repository.PushManager;

public class AnalyticsHolder {
    /**
     * Null until setDelegate runs, and any getter called before then throws NullPointerException.
     * Replacing it affects every later call from every caller.
     */
    private static AnalyticsProvider delegate;

    public static void setDelegate(AnalyticsProvider delegate) {
        AnalyticsHolder.delegate = delegate;
    }

    /**
     * Getter names differ from the delegate methods they call; getPreferences, for example,
     * returns analyticsCache, so follow the calls rather than the names.
     */
    public static GoogleTracker getTracker() {
        return delegate.analyticsTracker();
    }

    public static PurchaseLogger getSession() {
        return delegate.analyticsEvents();
    }

    public static EventLogger getEventLogger() {
        return delegate.analyticsLog();
    }

    public static PushAnalyticsTracker getUserTracker() {
        return delegate.analyticsQueue();
    }

    public static PushManager getOrderTracker() {
        return delegate.orderRepository();
    }

    public static AnalyticsTracker getPreferences() {
        return delegate.analyticsCache();
    }
}
