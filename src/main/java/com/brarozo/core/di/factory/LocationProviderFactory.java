/*
 * Supplies a LocationProvider. Each get passes a SafeLocationProvider from sourceProvider to
 * UseCaseModule.provideLocationUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.location.provider.SafeLocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final UseCaseModule module;

  private final Provider<SafeLocationProvider> sourceProvider;

  public LocationProviderFactory(
      UseCaseModule module, Provider<SafeLocationProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The provider runs before the module. A null module result throws NullPointerException carrying
   * the message below.
   */
  @Override
  public LocationProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed only as Factory.
   */
  public static Factory<LocationProvider> create(
      UseCaseModule module, Provider<SafeLocationProvider> sourceProvider) {
    return new LocationProviderFactory(module, sourceProvider);
  }
}
