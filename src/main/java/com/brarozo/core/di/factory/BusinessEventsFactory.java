/*
 * Supplies RestaurantListEvents. Each get takes a RestaurantListTracker from sourceProvider and
 * passes it to UseCaseModule.provideRestaurantEventsUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessEventsFactory implements Factory<RestaurantListEvents> {
  private final UseCaseModule module;

  /**
   * Queried on every get, so any reuse of the tracker belongs to this provider, not to the
   * factory.
   */
  private final Provider<RestaurantListTracker> sourceProvider;

  public BusinessEventsFactory(
      UseCaseModule module, Provider<RestaurantListTracker> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Null from the module becomes a NullPointerException with the message below.
   */
  @Override
  public RestaurantListEvents get() {
    return Preconditions.checkNotNull(
        module.provideRestaurantEventsUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantListEvents> create(
      UseCaseModule module, Provider<RestaurantListTracker> sourceProvider) {
    return new BusinessEventsFactory(module, sourceProvider);
  }
}
