/*
 * Supplies the AccountUseCases binding. Each get passes an AccountUseCasesImpl from sourceProvider
 * to UseCaseModule.provideAccountUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.facebook.AccountUseCasesImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements Factory<AccountUseCases> {
  private final UseCaseModule module;

  /**
   * The same provider instance serves the factory's whole lifetime and is asked once per get.
   */
  private final Provider<AccountUseCasesImpl> sourceProvider;

  public LoginPresenterFactory(
      UseCaseModule module, Provider<AccountUseCasesImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * No caching happens here. A null from the module surfaces as a NullPointerException with the
   * message below.
   */
  @Override
  public AccountUseCases get() {
    return Preconditions.checkNotNull(
        module.provideAccountUseCases(this.sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountUseCases> create(
      UseCaseModule module, Provider<AccountUseCasesImpl> sourceProvider) {
    return new LoginPresenterFactory(module, sourceProvider);
  }
}
