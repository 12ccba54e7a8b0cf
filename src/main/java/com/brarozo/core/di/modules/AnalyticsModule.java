/*
 * Builds the app's analytics and push objects from one application Context. Each method constructs
 * or creates its object at call time and keeps no reference to it, so any sharing is up to the
 * caller.
 */
package com.brarozo.core.di.modules;

import android.content.Context;

import com.brarozo.CustomApplication;
import com.brarozo.core.analytics.trackers.AmplitudeTracker;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.AnswersEventLogger;
import com.brarozo.core.analytics.trackers.AppboyTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.FacebookPurchaseLogger;
import com.brarozo.core.analytics.trackers.GoogleAnalyticsTracker;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.analytics.trackers.PurchaseLogger;
import com.brarozo.order.repository.PushManager;
import com.brarozo.order.repository.PushwooshManager;

public class AnalyticsModule implements AnalyticsProvider {

    private final Context context;

    public AnalyticsModule(Context context) {
        // Keeps the application context instead of the one passed in, so a module built from an
        // Activity does not hold that Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public GoogleTracker analyticsTracker() {
        return GoogleAnalyticsTracker.create(context);
    }

    @Override
    public PurchaseLogger analyticsEvents() {
        return FacebookPurchaseLogger.create(context);
    }

    @Override
    public EventLogger analyticsLog() {
        return new AnswersEventLogger();
    }

    /**
     * Reads the application's component through CustomApplication at call time, so that component
     * must already be available. The AppboyTracker receives its addressComponent.
     */
    @Override
    public PushAnalyticsTracker analyticsQueue() {
        return new AppboyTracker(context, CustomApplication.Companion.getAppComponent().addressComponent());
    }

    /**
     * Yields an AmplitudeTracker. Like analyticsQueue, it needs the application component when it
     * is called, not when the module is built.
     */
    @Override
    public AnalyticsTracker analyticsCache() {
        return new AmplitudeTracker(CustomApplication.Companion.getAppComponent().addressComponent());
    }

    @Override
    public PushManager orderRepository() {
        // Yields the PushManager through PushwooshManager.create. The shared context is not passed
        // to it.
        return PushwooshManager.create();
    }

}
