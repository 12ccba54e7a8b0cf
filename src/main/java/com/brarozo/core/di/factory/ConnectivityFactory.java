/*
 * Supplies the EvaluationPolicy binding. On each get, a DefaultEvaluationPolicy from
 * sourceProvider is passed to UseCaseModule.providePreferencesUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.evaluation.DefaultEvaluationPolicy;
import com.brarozo.core.evaluation.EvaluationPolicy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityFactory implements Factory<EvaluationPolicy> {
  private final UseCaseModule module;

  private final Provider<DefaultEvaluationPolicy> sourceProvider;

  public ConnectivityFactory(
      UseCaseModule module, Provider<DefaultEvaluationPolicy> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Whatever the module returns, a null result raises NullPointerException with the message below
   * rather than reaching the caller.
   */
  @Override
  public EvaluationPolicy get() {
    return Preconditions.checkNotNull(
        module.providePreferencesUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory, so callers depend only on that
   * interface.
   */
  public static Factory<EvaluationPolicy> create(
      UseCaseModule module, Provider<DefaultEvaluationPolicy> sourceProvider) {
    return new ConnectivityFactory(module, sourceProvider);
  }
}
