/*
 * Dagger factory that builds a SharedPreferencesTrackingDao around the SharedPreferences its
 * provider yields.
 */
package com.brarozo.core.factories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<SharedPreferencesTrackingDao> {
  private final Provider<SharedPreferences> providerProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SharedPreferencesTrackingDao get() {
    return createPreferencesStore();
  }

  public static Factory<SharedPreferencesTrackingDao> create(
      Provider<SharedPreferences> providerProvider) {
    return new PreferencesStoreFactory(providerProvider);
  }

  /**
   * Creates a new DAO on each call and queries the provider each time, so any sharing depends on
   * the provider's scope. get delegates here.
   */
  public SharedPreferencesTrackingDao createPreferencesStore() {
    return new SharedPreferencesTrackingDao(providerProvider.get());
  }
}
