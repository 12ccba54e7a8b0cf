/*
 * Supplies a SharedPreferences instance by asking SharedPreferencesProvider.getSessionPrefs for
 * one, using the Application that applicationProvider returns. get() and provideCartPreferences()
 * follow the same path. No result is stored in a field, so each call reaches the module again and
 * receives whatever it returns.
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
public final class CartPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesProvider module;

  private final Provider<Application> applicationProvider;

  public CartPreferencesFactory(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCartPreferences();
  }

  public static Factory<SharedPreferences> create(SharedPreferencesProvider module,
      Provider<Application> applicationProvider) {
    return new CartPreferencesFactory(module, applicationProvider);
  }

  // A null from getSessionPrefs becomes a NullPointerException carrying the message shown, instead
  // of being handed to the caller.
  public SharedPreferences provideCartPreferences() {
    return Preconditions.checkNotNull(module.getSessionPrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
