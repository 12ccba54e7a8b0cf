/*
 * Provides DiscoveryDao from a CacheDatabase through DatabaseModule.provideDiscoveryDao. get()
 * forwards to provideCacheStore(), which resolves the database provider, calls the module and
 * rejects a null result.
 */
package com.brarozo.core.di.factory;

import com.brarozo.database.CacheDatabase;
import com.brarozo.cart.data.DiscoveryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public CacheStoreFactory(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public Object get() {
    return provideCacheStore();
  }

  public DiscoveryDao provideCacheStore() {
    // The database provider is queried on each call and no DAO is kept here; a null DAO from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(databaseModule.provideDiscoveryDao(cacheDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoveryDao> create(DatabaseModule databaseModule,
      Provider<CacheDatabase> cacheDatabaseProvider) {
    return new CacheStoreFactory(databaseModule, cacheDatabaseProvider);
  }
}
