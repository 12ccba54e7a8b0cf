package com.brarozo.core.di.factory;

import com.brarozo.address.api.AddressApi;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AnalyticsTracker via AppModule.provideAddressAnalytics, fed by an AddressApi. No instance
 * is cached here.
 */
public final class AnalyticsTrackerFactory implements Factory {
  private final AppModule appModule;

  private final Provider<AddressApi> addressApiProvider;

  public AnalyticsTrackerFactory(AppModule appModule,
      Provider<AddressApi> addressApiProvider) {
    this.appModule = appModule;
    this.addressApiProvider = addressApiProvider;
  }

  @Override
  public Object get() {
    // Untyped path; it returns the typed method's result unchanged.
    return provideAnalyticsTracker();
  }

  /**
   * Queries the AddressApi provider on each call. A null tracker from the module throws
   * NullPointerException.
   */
  public AnalyticsTracker provideAnalyticsTracker() {
    return Preconditions.checkNotNull(appModule.provideAddressAnalytics(addressApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule appModule,
      Provider<AddressApi> addressApiProvider) {
    return new AnalyticsTrackerFactory(appModule, addressApiProvider);
  }
}
