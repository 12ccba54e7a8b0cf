/*
 * Dagger factory that builds a HomeFeedImpl from a DiscoveryRepository and a RestaurantListSource.
 * get delegates to create, which reads both providers on every call and passes the discovery
 * repository first. newFactory is a static shortcut for the constructor.
 */
package com.brarozo.home.di;

import com.brarozo.cart.di.DiscoveryRepository;
import com.brarozo.restaurant.interactor.RestaurantListSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory
        implements Factory<HomeFeedImpl> {
    private final Provider<DiscoveryRepository> cacheProvider;
    private final Provider<RestaurantListSource> restaurantRepositoryProvider;

    @Override
    public HomeFeedImpl get() {
        return create();
    }

    /**
     * Only stores the providers, so nothing is resolved until get or create is called.
     */
    public HomePresenterFactory(Provider<DiscoveryRepository> cacheProvider, Provider<RestaurantListSource> restaurantRepositoryProvider) {
        this.cacheProvider = cacheProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    }

    public HomeFeedImpl create() {
        // Each call builds a new HomeFeedImpl. Whether its two dependencies are shared or fresh
        // depends on how the providers are bound.
        return new HomeFeedImpl(this.cacheProvider.get(), this.restaurantRepositoryProvider.get());
    }

    public static Factory<HomeFeedImpl> newFactory(Provider<DiscoveryRepository> cacheProvider, Provider<RestaurantListSource> restaurantRepositoryProvider) {
        return new HomePresenterFactory(cacheProvider, restaurantRepositoryProvider);
    }
}
