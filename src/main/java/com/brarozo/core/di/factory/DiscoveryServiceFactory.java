/*
 * Supplies DiscoveryService by calling ServiceFactory.createDiscoveryService. That method takes no
 * arguments, so this factory holds only the module and no providers.
 */
package com.brarozo.core.di.factory;

import br.com.miretec.webservice.service.discovery.DiscoveryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DiscoveryServiceFactory implements Factory<DiscoveryService> {
  private final ServiceFactory module;

  public DiscoveryServiceFactory(ServiceFactory module) {
    this.module = module;
  }

  @Override
  public DiscoveryService get() {
    return provideDiscoveryService();
  }

  public static Factory<DiscoveryService> create(ServiceFactory module) {
    return new DiscoveryServiceFactory(module);
  }

  // Each call invokes the module afresh, and a null result raises a NullPointerException with the
  // shown message.
  public DiscoveryService provideDiscoveryService() {
    return Preconditions.checkNotNull(module.createDiscoveryService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
