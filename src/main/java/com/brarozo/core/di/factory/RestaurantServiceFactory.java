/*
 * Supplies RestaurantService by calling ServiceFactory.createRestaurantService. Because that call
 * needs no inputs, the module is the only dependency held.
 */
package com.brarozo.core.di.factory;

import br.com.miretec.webservice.service.restaurant.RestaurantService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RestaurantServiceFactory implements Factory<RestaurantService> {
  private final ServiceFactory module;

  public RestaurantServiceFactory(ServiceFactory module) {
    this.module = module;
  }

  @Override
  public RestaurantService get() {
    return provideRestaurantService();
  }

  public static Factory<RestaurantService> create(ServiceFactory module) {
    return new RestaurantServiceFactory(module);
  }

  // The module is asked again on every call, and a null return becomes a NullPointerException with
  // the message given.
  public RestaurantService provideRestaurantService() {
    return Preconditions.checkNotNull(module.createRestaurantService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
