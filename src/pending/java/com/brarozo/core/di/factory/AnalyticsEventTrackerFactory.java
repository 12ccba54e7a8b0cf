package com.brarozo.core.di.factory;

import com.brarozo.core.analytics.events.EcommerceEventTracker;
import com.brarozo.core.analytics.events.GoogleEcommerceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds EcommerceEventTracker by passing a GoogleEcommerceTracker to AppModule. This factory holds
 * no instance between calls.
 */
public final class AnalyticsEventTrackerFactory implements Factory {
  private final AppModule appModule;

  private final Provider<GoogleEcommerceTracker> analyticsEventSourceProvider;

  public AnalyticsEventTrackerFactory(AppModule appModule,
      Provider<GoogleEcommerceTracker> analyticsEventSourceProvider) {
    this.appModule = appModule;
    this.analyticsEventSourceProvider = analyticsEventSourceProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point; it returns exactly what the typed method returns.
    return provideAnalyticsEventTracker();
  }

  /**
   * The provider is queried on each invocation before the module runs. A null tracker fails fast
   * with NullPointerException rather than reaching injection sites.
   */
  public EcommerceEventTracker provideAnalyticsEventTracker() {
    return Preconditions.checkNotNull(appModule.provideAnalyticsEventTracker(analyticsEventSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcommerceEventTracker> create(AppModule appModule,
      Provider<GoogleEcommerceTracker> analyticsEventSourceProvider) {
    return new AnalyticsEventTrackerFactory(appModule, analyticsEventSourceProvider);
  }
}
