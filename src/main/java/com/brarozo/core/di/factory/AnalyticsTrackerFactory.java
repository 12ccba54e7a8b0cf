package com.brarozo.core.di.factory;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AnalyticsTracker via DataModule.provideAddressAnalytics, fed by an AddressRepository. No instance
 * is cached here.
 */
public final class AnalyticsTrackerFactory implements Factory {
  private final DataModule appModule;

  private final Provider<AddressRepository> addressApiProvider;

  public AnalyticsTrackerFactory(DataModule appModule,
      Provider<AddressRepository> addressApiProvider) {
    this.appModule = appModule;
    this.addressApiProvider = addressApiProvider;
  }

  @Override
  public Object get() {
    // Untyped path; it returns the typed method's result unchanged.
    return provideAnalyticsTracker();
  }

  /**
   * Queries the AddressRepository provider on each call. A null tracker from the module throws
   * NullPointerException.
   */
  public AnalyticsTracker provideAnalyticsTracker() {
    return Preconditions.checkNotNull(appModule.provideAddressAnalytics(addressApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(DataModule appModule,
      Provider<AddressRepository> addressApiProvider) {
    return new AnalyticsTrackerFactory(appModule, addressApiProvider);
  }
}
