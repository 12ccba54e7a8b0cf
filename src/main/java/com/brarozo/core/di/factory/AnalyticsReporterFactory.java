/*
 * Supplies OrderTracker by calling the module directly, with no provider to resolve first; get()
 * forwards to provideAnalyticsReporter().
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.analytics.trackers.OrderTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds OrderTracker from DataModule.provideDefaultAnalyticsTracker, which takes no dependencies.
 */
public final class AnalyticsReporterFactory implements Factory {
  private final DataModule appModule;

  public AnalyticsReporterFactory(DataModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Object get() {
    return provideAnalyticsReporter();
  }

  public OrderTracker provideAnalyticsReporter() {
    // Each call invokes the module again; a null result throws NullPointerException here, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(appModule.provideDefaultAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderTracker> create(DataModule appModule) {
    return new AnalyticsReporterFactory(appModule);
  }
}
