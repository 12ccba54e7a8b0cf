/*
 * Produces the RestaurantEvaluationDao binding from a CacheDatabase. get() delegates to
 * provideRestaurantEvaluationDao(), which resolves the database provider and asks the module for
 * the DAO. The static create method returns the same factory under the
 * Factory<RestaurantEvaluationDao> type.
 */
package com.brarozo.core.di.factory;

import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantEvaluationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestaurantEvaluationDaoFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public RestaurantEvaluationDaoFactory(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public Object get() {
    return provideRestaurantEvaluationDao();
  }

  public RestaurantEvaluationDao provideRestaurantEvaluationDao() {
    // No DAO is kept here, so every call resolves the database and reaches the module again; a
    // null result throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(databaseModule.provideRestaurantEvaluationDao(cacheDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantEvaluationDao> create(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new RestaurantEvaluationDaoFactory(databaseModule, cacheDatabaseProvider);
  }
}
