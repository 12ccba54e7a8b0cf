/*
 * Supplies SharedPreferences by calling SharedPreferencesProvider.getAccountPrefs with the
 * Application from applicationProvider. Both dependencies are fixed when the factory is
 * constructed, directly or through create(), and each get() repeats the module call.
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
public final class UserPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesProvider module;

  private final Provider<Application> applicationProvider;

  public UserPreferencesFactory(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences();
  }

  public static Factory<SharedPreferences> create(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    return new UserPreferencesFactory(module, applicationProvider);
  }

  // A null store from getAccountPrefs is not passed on; checkNotNull throws a NullPointerException
  // with the message shown.
  public SharedPreferences provideUserPreferences() {
    return Preconditions.checkNotNull(module.getAccountPrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
