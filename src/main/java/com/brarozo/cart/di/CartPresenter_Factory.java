/*
 * Builds DiscoveryRepositoryImpl objects for a Dagger graph. The static create method only stores
 * five providers, and no value is fetched until get runs. Each get call goes through newInstance,
 * which asks every provider for one value and passes the five values in constructor order.
 */
package com.brarozo.cart.di;

import br.com.miretec.webservice.service.discovery.DiscoveryService;

import com.brarozo.core.concurrent.AppExecutors;
import com.brarozo.database.RestaurantDao;
import com.brarozo.cart.data.DiscoveryDao;
import com.brarozo.login.facebook.AccountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<DiscoveryRepositoryImpl> {
    private final Provider<AppExecutors> sessionProvider;
    private final Provider<DiscoveryDao> cartProvider;
    private final Provider<DiscoveryService> discoveryServiceProvider;
    private final Provider<RestaurantDao> restaurantDaoProvider;
    private final Provider<AccountUseCases> loginProvider;

    public CartPresenter_Factory(Provider<AppExecutors> sessionProvider, Provider<DiscoveryDao> cartProvider, Provider<DiscoveryService> discoveryServiceProvider, Provider<RestaurantDao> restaurantDaoProvider, Provider<AccountUseCases> loginProvider) {
        this.sessionProvider = sessionProvider;
        this.cartProvider = cartProvider;
        this.discoveryServiceProvider = discoveryServiceProvider;
        this.restaurantDaoProvider = restaurantDaoProvider;
        this.loginProvider = loginProvider;
    }

    @Override
    public DiscoveryRepositoryImpl get() {
        return newInstance();
    }

    /**
     * No instance is cached, so every call builds a new DiscoveryRepositoryImpl from values
     * fetched at that moment, in field order.
     */
    public DiscoveryRepositoryImpl newInstance() {
        return new DiscoveryRepositoryImpl(sessionProvider.get(), cartProvider.get(), discoveryServiceProvider.get(), restaurantDaoProvider.get(), loginProvider.get());
    }

    /**
     * Static entry point used by the graph; it only wraps the providers, so a provider that fails
     * is first seen at get time.
     */
    public static Factory<DiscoveryRepositoryImpl> create(Provider<AppExecutors> sessionProvider, Provider<DiscoveryDao> cartProvider, Provider<DiscoveryService> discoveryServiceProvider, Provider<RestaurantDao> restaurantDaoProvider, Provider<AccountUseCases> loginProvider) {
        return new CartPresenter_Factory(sessionProvider, cartProvider, discoveryServiceProvider, restaurantDaoProvider, loginProvider);
    }
}
