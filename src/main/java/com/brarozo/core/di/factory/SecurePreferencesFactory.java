/*
 * Supplies SharedPreferences by passing the Application from applicationProvider to
 * SharedPreferencesProvider.getConfigurationPrefs. It shares its module and result type with the
 * other preference factories here, so the method called on the module is what distinguishes this
 * store.
 */
package com.brarozo.core.di.factory;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SecurePreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesProvider module;

  private final Provider<Application> applicationProvider;

  public SecurePreferencesFactory(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences();
  }

  public static Factory<SharedPreferences> create(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    return new SecurePreferencesFactory(module, applicationProvider);
  }

  // The Application is resolved at call time. A null from getConfigurationPrefs is rejected with a
  // NullPointerException and the shown message.
  public SharedPreferences provideSecurePreferences() {
    return Preconditions.checkNotNull(module.getConfigurationPrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
