/*
 * Produces the EvaluationStore binding from a PreferencesEvaluationStore. get() delegates to
 * providePreferencesEvaluationStore(), typed as Object because the raw Factory interface is
 * implemented. The static create method returns an equivalent factory under
 * Factory<EvaluationStore>, holding the same module and provider.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.evaluation.EvaluationStore;
import com.brarozo.core.evaluation.PreferencesEvaluationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds EvaluationStore through DataModule.providePreferencesEvaluationStore, fed by a
 * PreferencesEvaluationStore. Each get() reaches the module again.
 */
public final class CartRepositoryFactory implements Factory {
  private final DataModule appModule;

  private final Provider<PreferencesEvaluationStore> cartDataSourceProvider;

  public CartRepositoryFactory(DataModule appModule,
      Provider<PreferencesEvaluationStore> cartDataSourceProvider) {
    this.appModule = appModule;
    this.cartDataSourceProvider = cartDataSourceProvider;
  }

  @Override
  public Object get() {
    return providePreferencesEvaluationStore();
  }

  public EvaluationStore providePreferencesEvaluationStore() {
    // One PreferencesEvaluationStore is fetched per call and passed to the module; a null result
    // makes checkNotNull throw NullPointerException with the fixed message, so get() never returns
    // null.
    return Preconditions.checkNotNull(appModule.providePreferencesEvaluationStore(cartDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationStore> create(DataModule appModule,
      Provider<PreferencesEvaluationStore> cartDataSourceProvider) {
    return new CartRepositoryFactory(appModule, cartDataSourceProvider);
  }
}
