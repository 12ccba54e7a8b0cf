/*
 * Supplies a TrackingRepository. On each get, a DefaultTrackingRepository from sourceProvider goes
 * through UseCaseModule.provideCoreTrackingUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.factories.DefaultTrackingRepository;
import com.brarozo.core.factories.TrackingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreStorageFactory implements Factory<TrackingRepository> {
  private final UseCaseModule module;

  private final Provider<DefaultTrackingRepository> sourceProvider;

  public CoreStorageFactory(
      UseCaseModule module, Provider<DefaultTrackingRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Nothing is cached here. Each call re-runs the provider and the module, and a null result
   * raises NullPointerException with the message below.
   */
  @Override
  public TrackingRepository get() {
    return Preconditions.checkNotNull(
        module.provideCoreTrackingUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as Factory<TrackingRepository>.
   */
  public static Factory<TrackingRepository> create(
      UseCaseModule module, Provider<DefaultTrackingRepository> sourceProvider) {
    return new CoreStorageFactory(module, sourceProvider);
  }
}
