/*
 * Supplies an AddressRepository by handing an AddressRepositoryImpl from sourceProvider to
 * UseCaseModule.provideAddressUseCases. The factory keeps no cache, so each get repeats both
 * steps.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.repository.AddressRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final UseCaseModule module;

  private final Provider<AddressRepositoryImpl> sourceProvider;

  public AddressRepositoryFactory(
      UseCaseModule module, Provider<AddressRepositoryImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message when the module
   * returns null, so callers never receive a null repository.
   */
  @Override
  public AddressRepository get() {
    return Preconditions.checkNotNull(
        module.provideAddressUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed only as
   * Factory.
   */
  public static Factory<AddressRepository> create(
      UseCaseModule module, Provider<AddressRepositoryImpl> sourceProvider) {
    return new AddressRepositoryFactory(module, sourceProvider);
  }
}
