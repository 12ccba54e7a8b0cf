/*
 * Builds AddressRepositoryImpl for Dagger. Each get or newInstance call pulls an AddressDao and a
 * CoreRepository from the providers and makes a new repository, since this factory caches nothing.
 * create is the static entry point that wraps the two providers.
 */
package com.brarozo.address.repository;

import com.brarozo.address.data.AddressDao;
import com.brarozo.core.storage.CoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {

	private final Provider<AddressDao> daoProvider;
	private final Provider<CoreRepository> locationStoreProvider;

	public AddressRepositoryFactory(final Provider<AddressDao> daoProvider, final Provider<CoreRepository> locationStoreProvider) {
		this.daoProvider = daoProvider;
		this.locationStoreProvider = locationStoreProvider;
	}

	@Override
	public AddressRepositoryImpl get() {
		return newInstance();
	}

	public AddressRepositoryImpl newInstance() {
		return new AddressRepositoryImpl(daoProvider.get(), locationStoreProvider.get());
	}

	public static Factory<AddressRepositoryImpl> create(final Provider<AddressDao> daoProvider, final Provider<CoreRepository> locationStoreProvider) {
		return new AddressRepositoryFactory(daoProvider, locationStoreProvider);
	}
}
