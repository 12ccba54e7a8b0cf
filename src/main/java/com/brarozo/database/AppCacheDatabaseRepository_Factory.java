/*
 * Builds an AppCacheDatabaseRepository on each get call from one AppExecutors and one
 * CacheDatabaseDao taken from the injected providers. create wraps the two providers in a factory
 * that can be held and asked for instances later.
 */
package com.brarozo.database;

import com.brarozo.core.concurrent.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCacheDatabaseRepository_Factory implements Factory<AppCacheDatabaseRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CacheDatabaseDao> cacheDatabaseDaoProvider;

  public AppCacheDatabaseRepository_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CacheDatabaseDao> cacheDatabaseDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.cacheDatabaseDaoProvider = cacheDatabaseDaoProvider;
  }

  @Override
  public AppCacheDatabaseRepository get() {
    // The providers are read here and not in the constructor, so each request resolves its
    // dependencies at that moment, under whatever scoping their providers apply.
    return new AppCacheDatabaseRepository(appExecutorsProvider.get(), cacheDatabaseDaoProvider.get());
  }

  public static Factory<AppCacheDatabaseRepository> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CacheDatabaseDao> cacheDatabaseDaoProvider) {
    return new AppCacheDatabaseRepository_Factory(appExecutorsProvider, cacheDatabaseDaoProvider);
  }
}
