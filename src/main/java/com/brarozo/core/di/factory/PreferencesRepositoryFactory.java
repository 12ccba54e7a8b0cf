/*
 * Assembles a SessionConfig from the URL configuration, a SharedPreferences store and the
 * Application, each pulled from its own provider. Several factories in this package supply
 * SharedPreferences, so the store that arrives here is decided by the binding wired into
 * preferencesProvider.
 */
package com.brarozo.core.di.factory;

import android.app.Application;
import android.content.SharedPreferences;
import com.brarozo.core.config.ApiUrlProvider;
import com.brarozo.core.session.SessionConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SessionConfig from three dependencies via ConfigModule.provideWSAgent; no instance is
 * kept here, so every get() calls the module anew.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreferencesRepositoryFactory implements Factory<SessionConfig> {
  private final ConfigModule module;

  private final Provider<ApiUrlProvider> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public PreferencesRepositoryFactory(ConfigModule module,
      Provider<ApiUrlProvider> coreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionConfig get() {
    return provideSession();
  }

  public static Factory<SessionConfig> create(ConfigModule module,
      Provider<ApiUrlProvider> coreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    return new PreferencesRepositoryFactory(module, coreProvider, preferencesProvider, applicationProvider);
  }

  // The providers are queried in argument order: ApiUrlProvider, then SharedPreferences, then
  // Application. Only after all three return is provideWSAgent called, so if any provider throws,
  // the module is not reached. A null SessionConfig becomes a NullPointerException with the shown
  // message.
  public SessionConfig provideSession() {
    return Preconditions.checkNotNull(module.provideWSAgent(coreProvider.get(), preferencesProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
