/*
 * Provides the RestaurantListDao binding from a CacheDatabase. get() forwards to
 * provideRestaurantListDao(), which resolves the database provider and calls
 * DatabaseModule.provideRestaurantListDao. The static create method returns the factory typed as
 * Factory<RestaurantListDao>.
 */
package com.brarozo.core.di.factory;

import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestaurantListDaoFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public RestaurantListDaoFactory(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public Object get() {
    return provideRestaurantListDao();
  }

  public RestaurantListDao provideRestaurantListDao() {
    // Each call reaches the module again with the provider's database; a null DAO throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(databaseModule.provideRestaurantListDao(cacheDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantListDao> create(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new RestaurantListDaoFactory(databaseModule, cacheDatabaseProvider);
  }
}
