/*
 * Dagger factory that builds a HomeViewModel from a home feed, account use cases and an address
 * repository. get and create both make a new view model on each call, drawing each dependency from
 * its provider at that moment. newFactory is a static way to build the factory from the three
 * providers.
 */
package com.brarozo.home.viewmodel;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.home.di.HomeFeed;
import com.brarozo.login.facebook.AccountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory
implements Factory<HomeViewModel> {
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<HomeFeed> homeRepositoryProvider;
    private final Provider<AccountUseCases> loginManagerProvider;

    @Override
    public HomeViewModel get() {
        return create();
    }

    /**
     * The parameters come in feed, login, address order, while the fields are declared address
     * first. create passes them to HomeViewModel in the parameter order.
     */
    public HomeViewModelFactory(Provider<HomeFeed> homeRepositoryProvider, Provider<AccountUseCases> loginManagerProvider, Provider<AddressRepository> addressRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public HomeViewModel create() {
        return new HomeViewModel(this.homeRepositoryProvider.get(), this.loginManagerProvider.get(), this.addressRepositoryProvider.get());
    }

    public static Factory<HomeViewModel> newFactory(Provider<HomeFeed> homeRepositoryProvider, Provider<AccountUseCases> loginManagerProvider, Provider<AddressRepository> addressRepositoryProvider) {
        return new HomeViewModelFactory(homeRepositoryProvider, loginManagerProvider, addressRepositoryProvider);
    }
}
