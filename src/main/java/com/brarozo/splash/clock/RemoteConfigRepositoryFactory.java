/*
 * Dagger factory that builds a new RemoteConfigRepository on each get, taking a store and defaults
 * from their providers at that moment. Whether those instances are shared depends on the
 * providers. create and the public constructor give equivalent factories.
 */
package com.brarozo.splash.clock;

import com.brarozo.splash.store.ConfigDefaults;
import com.brarozo.splash.store.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {

  private final Provider<ConfigStore> storeProvider;
  private final Provider<ConfigDefaults> defaultsProvider;

  @Override
  public RemoteConfigRepository get() {
    return createInstance();
  }

  public RemoteConfigRepositoryFactory(
      Provider<ConfigStore> storeProvider, Provider<ConfigDefaults> defaultsProvider) {
    this.storeProvider = storeProvider;
    this.defaultsProvider = defaultsProvider;
  }

  public RemoteConfigRepository createInstance() {
    return new RemoteConfigRepository(storeProvider.get(), defaultsProvider.get());
  }

  public static Factory<RemoteConfigRepository> create(
      Provider<ConfigStore> storeProvider, Provider<ConfigDefaults> defaultsProvider) {
    return new RemoteConfigRepositoryFactory(storeProvider, defaultsProvider);
  }
}
