/*
 * Supplies AppExecutors by calling ConfigModule directly, with no provider to resolve; get()
 * forwards to provideSettingsStore().
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.concurrent.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds AppExecutors from ConfigModule.provideDefaultConfig, which takes no dependencies. This
 * factory caches nothing.
 */
public final class SettingsStoreFactory implements Factory {
  private final ConfigModule settingsModule;

  public SettingsStoreFactory(ConfigModule settingsModule) {
    this.settingsModule = settingsModule;
  }

  @Override
  public Object get() {
    return provideSettingsStore();
  }

  public AppExecutors provideSettingsStore() {
    // Every call invokes the module again; a null result throws NullPointerException with the
    // fixed message, so get() never returns null.
    return Preconditions.checkNotNull(settingsModule.provideDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppExecutors> create(ConfigModule settingsModule) {
    return new SettingsStoreFactory(settingsModule);
  }
}
