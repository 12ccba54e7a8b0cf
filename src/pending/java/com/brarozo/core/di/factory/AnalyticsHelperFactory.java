package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.address.api.AddressApi;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds PushAnalyticsTracker through AppModule.provideAddressEventTracker, which needs both the
 * Application and an AddressApi.
 */
public final class AnalyticsHelperFactory implements Factory {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  private final Provider<AddressApi> addressApiProvider;

  public AnalyticsHelperFactory(AppModule appModule, Provider<Application> applicationProvider,
      Provider<AddressApi> addressApiProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.addressApiProvider = addressApiProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point; it gives the same result as the typed method.
    return provideAnalyticsHelper();
  }

  /**
   * Arguments are resolved left to right: the Application, then the AddressApi. Both are fetched
   * on every call. A null tracker throws NullPointerException.
   */
  public PushAnalyticsTracker provideAnalyticsHelper() {
    return Preconditions.checkNotNull(appModule.provideAddressEventTracker(applicationProvider.get(), addressApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushAnalyticsTracker> create(AppModule appModule,
      Provider<Application> applicationProvider, Provider<AddressApi> addressApiProvider) {
    return new AnalyticsHelperFactory(appModule, applicationProvider, addressApiProvider);
  }
}
