/*
 * Binds DiscoveryRepository to DiscoveryRepositoryImpl and RestaurantListSource to
 * RestaurantListRepository. Neither provider adds logic, so changing an implementation only means
 * changing the parameter type.
 */
package com.brarozo.core.di.factory

import com.brarozo.cart.di.DiscoveryRepository
import com.brarozo.cart.di.DiscoveryRepositoryImpl
import com.brarozo.restaurant.interactor.RestaurantListRepository
import com.brarozo.restaurant.interactor.RestaurantListSource
import dagger.Module
import dagger.Provides

@Module
internal class RepositoryModule {

    @Provides
    fun provideDiscoveryRepository(appDiscoveryRepository: DiscoveryRepositoryImpl): DiscoveryRepository {
        return appDiscoveryRepository
    }

    @Provides
    fun provideRestaurantListSource(appRestaurantRepository: RestaurantListRepository): RestaurantListSource {
        return appRestaurantRepository
    }

}
