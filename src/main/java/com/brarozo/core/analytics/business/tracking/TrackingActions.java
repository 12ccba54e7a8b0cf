/*
 * Contract for reporting two actions. TrackingActionsImpl sends each one as a GoogleTracker event.
 */
package com.brarozo.core.analytics.business.tracking;

public interface TrackingActions {

  void trackViewDetails();

  void trackCallSupport();
}
