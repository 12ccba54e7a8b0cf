/*
 * Provides the RestaurantDao binding from a CacheDatabase. get() forwards to
 * provideRestaurantDao(), which resolves the database provider and calls
 * DatabaseModule.provideRestaurantDao. The static create method returns an equivalent factory
 * typed as Factory<RestaurantDao>.
 */
package com.brarozo.core.di.factory;

import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestaurantDaoFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public RestaurantDaoFactory(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public Object get() {
    return provideRestaurantDao();
  }

  public RestaurantDao provideRestaurantDao() {
    // The database is resolved on every call; a null DAO from the module throws
    // NullPointerException with the fixed message rather than being returned.
    return Preconditions.checkNotNull(databaseModule.provideRestaurantDao(cacheDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantDao> create(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new RestaurantDaoFactory(databaseModule, cacheDatabaseProvider);
  }
}
