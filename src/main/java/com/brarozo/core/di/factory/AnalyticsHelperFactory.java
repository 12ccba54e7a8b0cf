package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds PushAnalyticsTracker through DataModule.provideAddressEventTracker, which needs both the
 * Application and an AddressRepository.
 */
public final class AnalyticsHelperFactory implements Factory {
  private final DataModule appModule;

  private final Provider<Application> applicationProvider;

  private final Provider<AddressRepository> addressApiProvider;

  public AnalyticsHelperFactory(DataModule appModule, Provider<Application> applicationProvider,
      Provider<AddressRepository> addressApiProvider) {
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
   * Arguments are resolved left to right: the Application, then the AddressRepository. Both are fetched
   * on every call. A null tracker throws NullPointerException.
   */
  public PushAnalyticsTracker provideAnalyticsHelper() {
    return Preconditions.checkNotNull(appModule.provideAddressEventTracker(applicationProvider.get(), addressApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushAnalyticsTracker> create(DataModule appModule,
      Provider<Application> applicationProvider, Provider<AddressRepository> addressApiProvider) {
    return new AnalyticsHelperFactory(appModule, applicationProvider, addressApiProvider);
  }
}
