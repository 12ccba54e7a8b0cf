/*
 * Supplies a RestaurantDataSource for injection. Every request fetches a
 * RemoteRestaurantDataSource, passes it through DataModule.provideRestaurantDataSource and rejects
 * a null result.
 */
package com.brarozo.core.di.factory;

import com.brarozo.restaurant.data.RemoteRestaurantDataSource;
import com.brarozo.restaurant.data.RestaurantDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds RestaurantDataSource through DataModule.provideRestaurantDataSource, with a
 * RemoteRestaurantDataSource as input. No instance is held, so lifetime is decided by component
 * scoping.
 */
public final class RestaurantDataSourceFactory implements Factory {
  /**
   * Shared by every call; its provider method runs on each request.
   */
  private final DataModule appModule;

  /**
   * Supplies the remote source that the module takes as input, once per request.
   */
  private final Provider<RemoteRestaurantDataSource> restaurantDataSourceProvider;

  public RestaurantDataSourceFactory(DataModule appModule,
      Provider<RemoteRestaurantDataSource> restaurantDataSourceProvider) {
    this.appModule = appModule;
    this.restaurantDataSourceProvider = restaurantDataSourceProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point that delegates so that the null check always applies.
    return provideRestaurantDataSource();
  }

  /**
   * The remote source is fetched on every call before the module runs. A null return raises
   * NullPointerException with the fixed message.
   */
  public RestaurantDataSource provideRestaurantDataSource() {
    return Preconditions.checkNotNull(appModule.provideRestaurantDataSource(restaurantDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor for wiring code; each call builds a new factory around the given module and
   * provider.
   */
  public static Factory<RestaurantDataSource> create(DataModule appModule,
      Provider<RemoteRestaurantDataSource> restaurantDataSourceProvider) {
    return new RestaurantDataSourceFactory(appModule, restaurantDataSourceProvider);
  }
}
