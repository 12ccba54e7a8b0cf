/*
 * Supplies the AppConfig binding. Each get passes a RemoteConfigRepository from sourceProvider to
 * UseCaseModule.provideRemoteConfigUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.splash.clock.AppConfig;
import com.brarozo.splash.clock.RemoteConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterFactory implements Factory<AppConfig> {
  private final UseCaseModule module;

  private final Provider<RemoteConfigRepository> sourceProvider;

  public SplashPresenterFactory(
      UseCaseModule module, Provider<RemoteConfigRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Runs the provider first, then the module. A null module result throws NullPointerException
   * with the message below, so AppConfig consumers never get null here.
   */
  @Override
  public AppConfig get() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<AppConfig> create(
      UseCaseModule module, Provider<RemoteConfigRepository> sourceProvider) {
    return new SplashPresenterFactory(module, sourceProvider);
  }
}
