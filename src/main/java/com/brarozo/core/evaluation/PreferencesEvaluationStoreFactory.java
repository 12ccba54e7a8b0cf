/*
 * Dagger factory that produces PreferencesEvaluationStore instances backed by whatever
 * SharedPreferences its provider supplies.
 */
package com.brarozo.core.evaluation;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesEvaluationStoreFactory implements Factory<PreferencesEvaluationStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesEvaluationStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesEvaluationStore get() {
    return createStore();
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the provider and does not
   * call it yet.
   */
  public static Factory<PreferencesEvaluationStore> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesEvaluationStoreFactory(preferencesProvider);
  }

  /**
   * Fetches preferences from the provider on each call and builds a new store every time.
   */
  public PreferencesEvaluationStore createStore() {
    return new PreferencesEvaluationStore(preferencesProvider.get());
  }
}
