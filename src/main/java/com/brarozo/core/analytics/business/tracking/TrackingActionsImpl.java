package com.brarozo.core.analytics.business.tracking;

import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.providers.AnalyticsHolder;

/**
 * Reports taps on the tracking screen as events, all under the "Tracking" category.
 */
public final class TrackingActionsImpl implements TrackingActions {

  private final GoogleTracker tracker;

  /**
   * Gets its tracker from AnalyticsHolder rather than a constructor argument, so create() is the
   * only way to build one.
   */
  public static TrackingActionsImpl create() {
    return new TrackingActionsImpl(AnalyticsHolder.getTracker());
  }

  private TrackingActionsImpl(GoogleTracker tracker) {
    this.tracker = tracker;
  }

  @Override public void trackViewDetails() {
    tracker.trackEvent("Tracking", "Ver detalhes");
  }

  @Override public void trackCallSupport() {
    tracker.trackEvent("Tracking", "Ligar Suporte");
  }
}
