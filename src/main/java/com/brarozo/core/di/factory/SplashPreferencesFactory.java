/*
 * Produces the ConfigDefaults binding. get() delegates to provideSplashPreferences(), which takes
 * the Application from its provider and calls DataModule.provideRemoteConfigDataSource. The static
 * create method returns an equivalent factory typed as Factory<ConfigDefaults>.
 */
package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.splash.store.ConfigDefaults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ConfigDefaults through DataModule.provideRemoteConfigDataSource, which needs only the
 * Application. Nothing is cached here.
 */
public final class SplashPreferencesFactory implements Factory {
  private final DataModule appModule;

  private final Provider<Application> applicationProvider;

  public SplashPreferencesFactory(DataModule appModule, Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideSplashPreferences();
  }

  public ConfigDefaults provideSplashPreferences() {
    // The Application is resolved on each call; a null ConfigDefaults from the module makes
    // checkNotNull throw NullPointerException with the fixed message instead of passing null on.
    return Preconditions.checkNotNull(appModule.provideRemoteConfigDataSource(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigDefaults> create(DataModule appModule,
      Provider<Application> applicationProvider) {
    return new SplashPreferencesFactory(appModule, applicationProvider);
  }
}
