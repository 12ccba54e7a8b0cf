/*
 * Supplies the ListTracker binding. Each get obtains a ListTrackerImpl from sourceProvider and
 * lets ContentListsAnalyticsModule.provideContentListsAnalytics decide what to return.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.analytics.business.list.ListTracker;
import com.brarozo.core.analytics.business.list.ListTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsDispatcherFactory implements Factory<ListTracker> {
  private final ContentListsAnalyticsModule module;

  private final Provider<ListTrackerImpl> sourceProvider;

  public AnalyticsDispatcherFactory(
      ContentListsAnalyticsModule module, Provider<ListTrackerImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The provider is asked first, then the module. A null from the module ends in a
   * NullPointerException carrying the message below, rather than a null ListTracker.
   */
  @Override
  public ListTracker get() {
    return Preconditions.checkNotNull(
        module.provideContentListsAnalytics(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListTracker> create(
      ContentListsAnalyticsModule module, Provider<ListTrackerImpl> sourceProvider) {
    return new AnalyticsDispatcherFactory(module, sourceProvider);
  }
}
