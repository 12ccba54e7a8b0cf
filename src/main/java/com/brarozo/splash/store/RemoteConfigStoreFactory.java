/*
 * Dagger factory that builds a new RemoteConfigStore on each get, taking the API client and
 * SharedPreferences from their providers at that moment. Whether those instances are shared
 * depends on the providers. create and the public constructor give equivalent factories.
 */
package com.brarozo.splash.store;

import android.content.SharedPreferences;

import com.brarozo.core.session.SessionConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigStoreFactory implements Factory<RemoteConfigStore> {

  private final Provider<SessionConfig> apiClientProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public RemoteConfigStore get() {
    return createInstance();
  }

  public RemoteConfigStoreFactory(
      Provider<SessionConfig> apiClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public RemoteConfigStore createInstance() {
    return new RemoteConfigStore(apiClientProvider.get(), preferencesProvider.get());
  }

  public static Factory<RemoteConfigStore> create(
      Provider<SessionConfig> apiClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RemoteConfigStoreFactory(apiClientProvider, preferencesProvider);
  }
}
