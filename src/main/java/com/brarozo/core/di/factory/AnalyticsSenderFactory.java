/*
 * Supplies RestaurantEvents by passing a ShoppingEventTrackerImpl from sourceProvider into
 * UseCaseModule.provideEnhancedEcommerceTrackerUseCases on every get.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.analytics.events.ShoppingEventTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsSenderFactory implements Factory<RestaurantEvents> {
  /**
   * Every call to get goes through this same UseCaseModule, given at construction.
   */
  private final UseCaseModule module;

  private final Provider<ShoppingEventTrackerImpl> sourceProvider;

  public AnalyticsSenderFactory(
      UseCaseModule module, Provider<ShoppingEventTrackerImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A null module result becomes a NullPointerException with the message below, so a
   * RestaurantEvents consumer can rely on a non-null value.
   */
  @Override
  public RestaurantEvents get() {
    return Preconditions.checkNotNull(
        module.provideEnhancedEcommerceTrackerUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantEvents> create(
      UseCaseModule module, Provider<ShoppingEventTrackerImpl> sourceProvider) {
    return new AnalyticsSenderFactory(module, sourceProvider);
  }
}
