/*
 * Turns a GoogleEcommerceTracker into the EcommerceEventTracker binding. get() and
 * provideEnhancedEcommerceTracker() yield the same result, the first typed as Object for the raw
 * Factory interface. Instances come either from the constructor or from create, which returns the
 * new factory as Factory<EcommerceEventTracker>, holding the module and the provider it was given.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.analytics.events.EcommerceEventTracker;
import com.brarozo.core.analytics.events.GoogleEcommerceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds EcommerceEventTracker by passing a GoogleEcommerceTracker to DataModule. This factory holds
 * no instance between calls.
 */
public final class AnalyticsEventTrackerFactory implements Factory {
  private final DataModule appModule;

  private final Provider<GoogleEcommerceTracker> analyticsEventSourceProvider;

  public AnalyticsEventTrackerFactory(DataModule appModule,
      Provider<GoogleEcommerceTracker> analyticsEventSourceProvider) {
    this.appModule = appModule;
    this.analyticsEventSourceProvider = analyticsEventSourceProvider;
  }

  @Override
  public Object get() {
    return provideEnhancedEcommerceTracker();
  }

  public EcommerceEventTracker provideEnhancedEcommerceTracker() {
    // Fetches one GoogleEcommerceTracker per call and hands it to the module; if the module
    // returns null, checkNotNull throws NullPointerException carrying the fixed message, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNull(appModule.provideEnhancedEcommerceTracker(analyticsEventSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcommerceEventTracker> create(DataModule appModule,
      Provider<GoogleEcommerceTracker> analyticsEventSourceProvider) {
    return new AnalyticsEventTrackerFactory(appModule, analyticsEventSourceProvider);
  }
}
