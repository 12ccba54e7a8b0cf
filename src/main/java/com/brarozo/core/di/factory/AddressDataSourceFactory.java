/*
 * Nothing is cached, so every request gets whatever the module returns for a newly provided
 * AddressDao. Any sharing of instances must come from the provider or the module.
 */
package com.brarozo.core.di.factory;

import com.brarozo.address.data.AddressDao;
import com.brarozo.address.data.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AddressRepository through DataModule.provideAddressDataSource, which takes an AddressDao from the
 * provider.
 */
public final class AddressDataSourceFactory implements Factory {
  /**
   * Module instance whose provideAddressDataSource builds the result, once per request.
   */
  private final DataModule appModule;

  /**
   * Consulted on every request; whether the AddressDao it returns is shared is up to the provider.
   */
  private final Provider<AddressDao> addressDataSourceProvider;

  public AddressDataSourceFactory(DataModule appModule,
      Provider<AddressDao> addressDataSourceProvider) {
    this.appModule = appModule;
    this.addressDataSourceProvider = addressDataSourceProvider;
  }

  @Override
  public Object get() {
    // Delegates so that both access paths apply the non-null rule.
    return provideAddressRepository();
  }

  /**
   * The dependency is fetched before the module call, on every invocation. A null from the module
   * raises NullPointerException with the fixed message.
   */
  public AddressRepository provideAddressRepository() {
    return Preconditions.checkNotNull(appModule.provideAddressDataSource(addressDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, so two calls give two independent factories.
   */
  public static Factory<AddressRepository> create(DataModule appModule,
      Provider<AddressDao> addressDataSourceProvider) {
    return new AddressDataSourceFactory(appModule, addressDataSourceProvider);
  }
}
