/*
 * Creates the Room cache database under the name CACHE and exposes each DAO as its own binding, so
 * consumers inject a DAO, not the database. Every DAO provider takes its CacheDatabase from
 * provideCacheDatabase.
 */
package com.brarozo.core.di.factory

import android.app.Application
import android.arch.persistence.room.Room
import com.brarozo.cart.data.DiscoveryDao
import com.brarozo.database.CacheDatabase
import com.brarozo.database.RestaurantDao
import com.brarozo.database.RestaurantEvaluationDao
import com.brarozo.database.RestaurantEvaluationsDao
import com.brarozo.database.RestaurantListDao
import dagger.Module
import dagger.Provides

@Module
internal class DatabaseModule {

    /**
     * Built on the application context, never an activity context.
     */
    @Provides
    fun provideCacheDatabase(application: Application): CacheDatabase {
        // Cached data is dropped rather than migrated when the schema changes
        return Room.databaseBuilder(application.applicationContext,
                        CacheDatabase::class.java, "CACHE")
                .fallbackToDestructiveMigration()
                .build()
    }


    /**
     * Room generates these DAO getters on CacheDatabase; each provider forwards to one of them.
     */
    @Provides
    fun provideDiscoveryDao(database: CacheDatabase): DiscoveryDao = database.discoveryDao()


    @Provides
    fun provideRestaurantDao(database: CacheDatabase): RestaurantDao = database.restaurantDao()

    @Provides
    fun provideRestaurantListDao(database: CacheDatabase): RestaurantListDao = database.restaurantListDao()

    @Provides
    fun provideRestaurantEvaluationDao(database: CacheDatabase): RestaurantEvaluationDao = database.restaurantEvaluationDao()


    @Provides
    fun provideRestaurantEvaluationsDao(database: CacheDatabase): RestaurantEvaluationsDao = database.restaurantEvaluationsDao()

}
