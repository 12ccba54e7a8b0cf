/*
 * Produces the CoreStore binding. get() delegates to provideCoreStore(), which pulls a
 * CoreDataSource from its provider and hands it to the module. The static create method gives the
 * same factory under the Factory<CoreStore> type.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.storage.CoreDataSource;
import com.brarozo.core.storage.CoreStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CoreStore by passing a CoreDataSource to DataModule.provideCoreStore. This factory memoises
 * nothing.
 */
public final class CoreStoreFactory implements Factory {
  private final DataModule appModule;

  private final Provider<CoreDataSource> coreDataSourceProvider;

  public CoreStoreFactory(DataModule appModule, Provider<CoreDataSource> coreDataSourceProvider) {
    this.appModule = appModule;
    this.coreDataSourceProvider = coreDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideCoreStore();
  }

  public CoreStore provideCoreStore() {
    // A CoreDataSource is fetched on every call; a null CoreStore from the module throws
    // NullPointerException with the fixed message, so nothing null reaches the caller.
    return Preconditions.checkNotNull(appModule.provideCoreStore(coreDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoreStore> create(DataModule appModule,
      Provider<CoreDataSource> coreDataSourceProvider) {
    return new CoreStoreFactory(appModule, coreDataSourceProvider);
  }
}
