/*
 * Adapts a RemoteConfigStore into the ConfigStore binding. get() forwards to provideConfigStore(),
 * returning Object because the raw Factory interface is implemented. The static create method
 * returns the same factory as Factory<ConfigStore>, holding the given module and provider.
 */
package com.brarozo.core.di.factory;

import com.brarozo.splash.store.ConfigStore;
import com.brarozo.splash.store.RemoteConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ConfigStore by passing a RemoteConfigStore to DataModule.provideConfigStore. This
 * factory caches nothing.
 */
public final class SplashRepositoryFactory implements Factory {
  private final DataModule appModule;

  private final Provider<RemoteConfigStore> splashDataSourceProvider;

  public SplashRepositoryFactory(DataModule appModule,
      Provider<RemoteConfigStore> splashDataSourceProvider) {
    this.appModule = appModule;
    this.splashDataSourceProvider = splashDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideConfigStore();
  }

  public ConfigStore provideConfigStore() {
    // One RemoteConfigStore is fetched per call and handed to the module; a null ConfigStore
    // throws NullPointerException with the fixed message, so get() never yields null.
    return Preconditions.checkNotNull(appModule.provideConfigStore(splashDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigStore> create(DataModule appModule,
      Provider<RemoteConfigStore> splashDataSourceProvider) {
    return new SplashRepositoryFactory(appModule, splashDataSourceProvider);
  }
}
