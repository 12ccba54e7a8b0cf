/*
 * Supplies a RestaurantInteractor. Each get passes a RestaurantInteractorImpl from sourceProvider
 * to UseCaseModule.provideRestaurantUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.restaurant.interactor.RestaurantInteractorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantRepositoryFactory implements Factory<RestaurantInteractor> {
  private final UseCaseModule module;

  /**
   * Queried once per get. Whether the same RestaurantInteractorImpl comes back each time is up to
   * this provider.
   */
  private final Provider<RestaurantInteractorImpl> sourceProvider;

  public RestaurantRepositoryFactory(
      UseCaseModule module, Provider<RestaurantInteractorImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A null module result raises NullPointerException with the message below instead of returning.
   */
  @Override
  public RestaurantInteractor get() {
    return Preconditions.checkNotNull(
        module.provideRestaurantUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantInteractor> create(
      UseCaseModule module, Provider<RestaurantInteractorImpl> sourceProvider) {
    return new RestaurantRepositoryFactory(module, sourceProvider);
  }
}
