/*
 * Dagger factory that builds a new OrderServiceImpl from three providers on each get call. The
 * providers are stored at construction and only queried inside createInstance, so each instance
 * receives whatever they return at that moment. No instance is cached here.
 */
package com.brarozo.order.service;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.repository.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderServiceFactory implements Factory<OrderServiceImpl> {

	private final Provider<OrderDataSource> orderStoreProvider;

	private final Provider<AddressRepository> addressRepositoryProvider;

	private final Provider<AccountUseCases> accountSessionProvider;

	public OrderServiceFactory(Provider<OrderDataSource> orderStoreProvider,
			Provider<AddressRepository> addressRepositoryProvider,
			Provider<AccountUseCases> accountSessionProvider) {
		this.orderStoreProvider = orderStoreProvider;
		this.addressRepositoryProvider = addressRepositoryProvider;
		this.accountSessionProvider = accountSessionProvider;
	}

	/**
	 * Argument order matches the OrderServiceImpl constructor: data source, address repository,
	 * then account use cases.
	 */
	public OrderServiceImpl createInstance() {
		return new OrderServiceImpl(orderStoreProvider.get(),
				addressRepositoryProvider.get(),
				accountSessionProvider.get());
	}

	/**
	 * Static alternative to the constructor that exposes only the Factory interface type.
	 */
	public static Factory<OrderServiceImpl> create(Provider<OrderDataSource> orderStoreProvider,
			Provider<AddressRepository> addressRepositoryProvider,
			Provider<AccountUseCases> accountSessionProvider) {
		return new OrderServiceFactory(
				orderStoreProvider,
				addressRepositoryProvider,
				accountSessionProvider);
	}

	@Override
	public OrderServiceImpl get() {
		return createInstance();
	}
}
