/*
 * Supplies the EventLogger binding. get() delegates to provideAnswersEventTrackingDao(), which
 * resolves an AnswersEventLogger from its provider and passes it to the module method of the same
 * name. The create method is equivalent to the constructor but returns the factory under the
 * Factory<EventLogger> type.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.analytics.trackers.AnswersEventLogger;
import com.brarozo.core.analytics.trackers.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds EventLogger by handing an AnswersEventLogger to DataModule. Each get() reaches the module
 * again, since this factory holds no instance.
 */
public final class AnalyticsLoggerFactory implements Factory {
  private final DataModule appModule;

  private final Provider<AnswersEventLogger> analyticsConfigProvider;

  public AnalyticsLoggerFactory(DataModule appModule,
      Provider<AnswersEventLogger> analyticsConfigProvider) {
    this.appModule = appModule;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public Object get() {
    return provideAnswersEventTrackingDao();
  }

  public EventLogger provideAnswersEventTrackingDao() {
    // The provider is asked first, then the module; a null tracker makes checkNotNull throw
    // NullPointerException with the fixed message, so null is never returned from get().
    return Preconditions.checkNotNull(appModule.provideAnswersEventTrackingDao(analyticsConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventLogger> create(DataModule appModule,
      Provider<AnswersEventLogger> analyticsConfigProvider) {
    return new AnalyticsLoggerFactory(appModule, analyticsConfigProvider);
  }
}
