/*
 * Wraps a single call to CoreUseCaseModule.provideCoreEventsUseCases. get() forwards to
 * provideCoreEventsUseCases(), which pulls a StartupTrackerImpl from its provider, passes it to
 * the module and rejects a null result. The static create method builds the same object as the
 * constructor but returns it typed as Factory<StartupTracker>, while get() itself is typed as
 * Object because the raw Factory interface is implemented.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.analytics.business.startup.StartupTracker;
import com.brarozo.core.analytics.business.startup.StartupTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binding for StartupTracker, which CoreUseCaseModule builds from a StartupTrackerImpl. Every get()
 * reaches the module again, because nothing is memoised here.
 */
public final class AnalyticsBusinessServiceFactory implements Factory {
  private final CoreUseCaseModule coreModule;

  private final Provider<StartupTrackerImpl> analyticsSourceProvider;

  public AnalyticsBusinessServiceFactory(CoreUseCaseModule coreModule,
      Provider<StartupTrackerImpl> analyticsSourceProvider) {
    this.coreModule = coreModule;
    this.analyticsSourceProvider = analyticsSourceProvider;
  }

  @Override
  public Object get() {
    return provideCoreEventsUseCases();
  }

  public StartupTracker provideCoreEventsUseCases() {
    // The provider is resolved before the module runs, so a failure inside the provider surfaces
    // first; a null from the module makes checkNotNull throw NullPointerException with the fixed
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(coreModule.provideCoreEventsUseCases(analyticsSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartupTracker> create(CoreUseCaseModule coreModule,
      Provider<StartupTrackerImpl> analyticsSourceProvider) {
    return new AnalyticsBusinessServiceFactory(coreModule, analyticsSourceProvider);
  }
}
