/*
 * Provides the CacheDatabase binding: get() forwards to provideCacheDatabase(), which takes the
 * Application from its provider, asks DatabaseModule.provideCacheDatabase for the database and
 * returns it. No instance is kept here, so each call reaches the module again.
 */
package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.database.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDatabaseFactory implements Factory {
  private final DatabaseModule databaseModule;

  private final Provider<Application> applicationProvider;

  public CacheDatabaseFactory(DatabaseModule databaseModule,
      Provider<Application> applicationProvider) {
    this.databaseModule = databaseModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideCacheDatabase();
  }

  public CacheDatabase provideCacheDatabase() {
    // A null database from the module throws NullPointerException with the fixed message instead
    // of being returned.
    return Preconditions.checkNotNull(databaseModule.provideCacheDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDatabase> create(DatabaseModule databaseModule,
      Provider<Application> applicationProvider) {
    return new CacheDatabaseFactory(databaseModule, applicationProvider);
  }
}
