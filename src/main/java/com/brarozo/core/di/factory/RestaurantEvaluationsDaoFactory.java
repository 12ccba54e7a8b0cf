/*
 * Produces the RestaurantEvaluationsDao binding from a CacheDatabase. get() delegates to
 * provideRestaurantEvaluationsDao(), which resolves the database provider and calls the module
 * method of the same name. The static create method returns an equivalent factory under
 * Factory<RestaurantEvaluationsDao>.
 */
package com.brarozo.core.di.factory;

import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantEvaluationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestaurantEvaluationsDaoFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public RestaurantEvaluationsDaoFactory(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public Object get() {
    return provideRestaurantEvaluationsDao();
  }

  public RestaurantEvaluationsDao provideRestaurantEvaluationsDao() {
    // The database is resolved before the module call on each invocation; a null DAO makes
    // checkNotNull throw NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(databaseModule.provideRestaurantEvaluationsDao(cacheDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantEvaluationsDao> create(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new RestaurantEvaluationsDaoFactory(databaseModule, cacheDatabaseProvider);
  }
}
