/*
 * Supplies the screen-level AnalyticsTracker. Each get passes a ScreenTracker from sourceProvider
 * to UseCaseModule.provideScreenEventsUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.screen.ScreenTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeTrackingFactory implements Factory<AnalyticsTracker> {
  private final UseCaseModule module;

  /**
   * Asked once per get. If this is a ScreenTrackerFactory, every get here also builds a new
   * ScreenTracker.
   */
  private final Provider<ScreenTracker> sourceProvider;

  public HomeTrackingFactory(
      UseCaseModule module, Provider<ScreenTracker> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A null module result raises NullPointerException with the message below rather than reaching
   * callers.
   */
  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideScreenEventsUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(
      UseCaseModule module, Provider<ScreenTracker> sourceProvider) {
    return new HomeTrackingFactory(module, sourceProvider);
  }
}
