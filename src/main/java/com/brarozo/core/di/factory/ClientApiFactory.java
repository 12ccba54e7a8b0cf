/*
 * Supplies the DiscoveryRepository binding by passing the DiscoveryRepositoryImpl from
 * coreApiProvider into RepositoryModule.provideDiscoveryRepository. The implementation is fetched
 * from its provider on each call, so whether the same instance comes back depends on how that
 * provider is scoped.
 */
package com.brarozo.core.di.factory;

import com.brarozo.cart.di.DiscoveryRepository;
import com.brarozo.cart.di.DiscoveryRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientApiFactory implements Factory<DiscoveryRepository> {
  private final RepositoryModule module;

  private final Provider<DiscoveryRepositoryImpl> coreApiProvider;

  public ClientApiFactory(RepositoryModule module,
      Provider<DiscoveryRepositoryImpl> coreApiProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public DiscoveryRepository get() {
    return provideClient();
  }

  public static Factory<DiscoveryRepository> create(RepositoryModule module,
      Provider<DiscoveryRepositoryImpl> coreApiProvider) {
    return new ClientApiFactory(module, coreApiProvider);
  }

  // The module's result is checked for null, and a null fails with a NullPointerException and the
  // shown message.
  public DiscoveryRepository provideClient() {
    return Preconditions.checkNotNull(module.provideDiscoveryRepository(coreApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
