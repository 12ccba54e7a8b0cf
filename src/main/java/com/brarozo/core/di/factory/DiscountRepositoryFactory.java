/*
 * Turns a SharedPreferencesTrackingDao into the TrackingDao binding. get() forwards to
 * provideTrackingDao(), returning Object because the raw Factory interface is implemented. The
 * static create method returns an equivalent factory typed as Factory<TrackingDao>, built from the
 * same module and provider.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.factories.SharedPreferencesTrackingDao;
import com.brarozo.core.factories.TrackingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TrackingDao by passing a SharedPreferencesTrackingDao to
 * DataModule.provideTrackingDao. This factory keeps no state beyond its inputs.
 */
public final class DiscountRepositoryFactory implements Factory {
  private final DataModule appModule;

  private final Provider<SharedPreferencesTrackingDao> discountDataSourceProvider;

  public DiscountRepositoryFactory(DataModule appModule,
      Provider<SharedPreferencesTrackingDao> discountDataSourceProvider) {
    this.appModule = appModule;
    this.discountDataSourceProvider = discountDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideTrackingDao();
  }

  public TrackingDao provideTrackingDao() {
    // The provider is resolved first, then the module is called; a null TrackingDao makes
    // checkNotNull throw NullPointerException carrying the fixed message, so get() never yields
    // null.
    return Preconditions.checkNotNull(appModule.provideTrackingDao(discountDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingDao> create(DataModule appModule,
      Provider<SharedPreferencesTrackingDao> discountDataSourceProvider) {
    return new DiscountRepositoryFactory(appModule, discountDataSourceProvider);
  }
}
