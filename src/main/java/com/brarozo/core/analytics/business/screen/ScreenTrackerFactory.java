/*
 * Builds ScreenTracker instances on demand for the injection graph, pulling a GoogleTracker from
 * the supplied provider each time.
 */
package com.brarozo.core.analytics.business.screen;

import javax.inject.Provider;

import com.brarozo.core.analytics.trackers.GoogleTracker;
import dagger.internal.Factory;

public final class ScreenTrackerFactory implements Factory<ScreenTracker> {
  private final Provider<GoogleTracker> trackerProvider;

  public ScreenTrackerFactory(Provider<GoogleTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Creates a new ScreenTracker on every call. Whether the tracker inside is shared depends on
   * what trackerProvider returns.
   */
  @Override
  public ScreenTracker get() {
    return new ScreenTracker(trackerProvider.get());
  }

  public static Factory<ScreenTracker> create(Provider<GoogleTracker> trackerProvider) {
    return new ScreenTrackerFactory(trackerProvider);
  }
}
