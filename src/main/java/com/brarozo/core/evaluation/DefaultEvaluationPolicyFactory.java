/*
 * Dagger factory that builds a DefaultEvaluationPolicy from an injected store provider.
 */
package com.brarozo.core.evaluation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEvaluationPolicyFactory implements Factory<DefaultEvaluationPolicy> {
  private final Provider<EvaluationStore> storeProvider;

  public DefaultEvaluationPolicyFactory(Provider<EvaluationStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DefaultEvaluationPolicy get() {
    return createPolicy();
  }

  public static Factory<DefaultEvaluationPolicy> create(Provider<EvaluationStore> storeProvider) {
    return new DefaultEvaluationPolicyFactory(storeProvider);
  }

  /**
   * Asks the provider for a store on every call, so each new policy gets whatever instance the
   * provider's scope yields. Both get and create lead here.
   */
  public DefaultEvaluationPolicy createPolicy() {
    return new DefaultEvaluationPolicy(storeProvider.get());
  }
}
