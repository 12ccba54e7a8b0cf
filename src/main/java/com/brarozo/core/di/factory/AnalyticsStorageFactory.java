/*
 * Produces the GoogleTracker binding. get() forwards to provideAnalyticsStorage(), which takes the
 * Application from its provider and hands it to the module. The static create method returns an
 * equivalent factory typed as Factory<GoogleTracker>.
 */
package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.core.analytics.trackers.GoogleTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds GoogleTracker via DataModule.provideAnalyticsTracker, built from the Application. This
 * factory holds no instance.
 */
public final class AnalyticsStorageFactory implements Factory {
  private final DataModule appModule;

  private final Provider<Application> applicationProvider;

  public AnalyticsStorageFactory(DataModule appModule, Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideAnalyticsStorage();
  }

  public GoogleTracker provideAnalyticsStorage() {
    // The Application is resolved on every call; a null GoogleTracker from the module throws
    // NullPointerException with the fixed message rather than being injected.
    return Preconditions.checkNotNull(appModule.provideAnalyticsTracker(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleTracker> create(DataModule appModule,
      Provider<Application> applicationProvider) {
    return new AnalyticsStorageFactory(appModule, applicationProvider);
  }
}
