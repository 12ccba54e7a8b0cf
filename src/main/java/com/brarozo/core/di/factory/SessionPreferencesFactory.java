/*
 * Supplies SharedPreferences by calling SharedPreferencesProvider.getTrackingPrefs with the
 * Application obtained from applicationProvider. No result is kept, so every get() goes back to
 * the module, and any reuse of one store depends on the module itself.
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
public final class SessionPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesProvider module;

  private final Provider<Application> applicationProvider;

  public SessionPreferencesFactory(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSessionPreferences();
  }

  public static Factory<SharedPreferences> create(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    return new SessionPreferencesFactory(module, applicationProvider);
  }

  // If getTrackingPrefs returns null, Preconditions.checkNotNull throws a NullPointerException
  // with the message shown, and nothing is returned.
  public SharedPreferences provideSessionPreferences() {
    return Preconditions.checkNotNull(module.getTrackingPrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
