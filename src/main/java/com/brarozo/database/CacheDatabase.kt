/*
 * A RoomDatabase subclass that holds the cache tables and exposes one abstract accessor per DAO,
 * including CacheDatabaseDao for wiping everything and DiscoveryDao from the cart package.
 */
package com.brarozo.database

import android.arch.persistence.room.RoomDatabase
import com.brarozo.cart.data.DiscoveryDao

abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheDatabaseDao(): CacheDatabaseDao
    abstract fun restaurantDao(): RestaurantDao
    abstract fun restaurantListDao(): RestaurantListDao
    abstract fun restaurantEvaluationDao(): RestaurantEvaluationDao
    abstract fun restaurantEvaluationsDao(): RestaurantEvaluationsDao
    abstract fun discoveryDao(): DiscoveryDao
}
