/*
 * Supplies RestaurantListSource instances to the injection graph. Unlike the raw factories beside
 * it, it implements the typed Factory, so get returns RestaurantListSource directly. Each call
 * asks the provider for a RestaurantListRepository and passes it to the module.
 */
package com.brarozo.core.di.factory;

import com.brarozo.restaurant.interactor.RestaurantListRepository;
import com.brarozo.restaurant.interactor.RestaurantListSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a RestaurantListSource built by RepositoryModule.provideRestaurantListSource from a
 * RestaurantListRepository; the factory holds no cached result.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RestaurantListSourceFactory implements Factory<RestaurantListSource> {
  private final RepositoryModule module;

  // Provides the RestaurantListRepository handed to the module on each request.
  private final Provider<RestaurantListRepository> restaurantApiProvider;

  public RestaurantListSourceFactory(RepositoryModule module,
      Provider<RestaurantListRepository> restaurantApiProvider) {
    this.module = module;
    this.restaurantApiProvider = restaurantApiProvider;
  }

  // Delegates so that typed access and the named method share the null check.
  @Override
  public RestaurantListSource get() {
    return provideRestaurantRepository();
  }

  // Only wraps the constructor; no instance is cached.
  public static Factory<RestaurantListSource> create(RepositoryModule module,
      Provider<RestaurantListRepository> restaurantApiProvider) {
    return new RestaurantListSourceFactory(module, restaurantApiProvider);
  }

  public RestaurantListSource provideRestaurantRepository() {
    // Each get() pulls a fresh repository from the provider and checks the module's result. A null
    // result throws, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(module.provideRestaurantListSource(restaurantApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
