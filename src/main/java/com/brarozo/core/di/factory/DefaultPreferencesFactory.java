/*
 * Supplies SharedPreferences by handing the Application from applicationProvider to
 * SharedPreferencesProvider.getAppUsagePrefs. Several factories in this package produce the same
 * SharedPreferences type from the same module, so the store a dependent receives depends on which
 * of these factories is bound to it.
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
public final class DefaultPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesProvider module;

  private final Provider<Application> applicationProvider;

  public DefaultPreferencesFactory(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultPreferences();
  }

  public static Factory<SharedPreferences> create(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    return new DefaultPreferencesFactory(module, applicationProvider);
  }

  // Each call repeats the module call, and a null from getAppUsagePrefs raises a
  // NullPointerException with the message shown.
  public SharedPreferences provideDefaultPreferences() {
    return Preconditions.checkNotNull(module.getAppUsagePrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
