/*
 * Provides the LocationSource binding. get() forwards to provideLocationService(), which takes the
 * Application from its provider and calls DataModule.provideLocationDataSource. The static create
 * method returns an equivalent factory typed as Factory<LocationSource>.
 */
package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.core.location.data.LocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds LocationSource via DataModule.provideLocationDataSource, using the Application. This
 * factory keeps no instance.
 */
public final class LocationServiceFactory implements Factory {
  private final DataModule appModule;

  private final Provider<Application> applicationProvider;

  public LocationServiceFactory(DataModule appModule, Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideLocationService();
  }

  public LocationSource provideLocationService() {
    // The Application is resolved on each call; a null LocationSource from the module throws
    // NullPointerException with the fixed message instead of being returned.
    return Preconditions.checkNotNull(appModule.provideLocationDataSource(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSource> create(DataModule appModule,
      Provider<Application> applicationProvider) {
    return new LocationServiceFactory(appModule, applicationProvider);
  }
}
