/*
 * Builds the CvvEraser binding from two inputs, the Application and a SessionConfig, each held
 * behind its own provider. get() forwards to provideCvvEraser(), which resolves both providers and
 * passes them to the module. The static create method takes the same three arguments as the
 * constructor and returns the factory as Factory<CvvEraser>.
 */
package com.brarozo.core.di.factory;

import android.app.Application;

import com.brarozo.core.session.SessionConfig;
import com.brarozo.payment.dao.CvvEraser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CvvEraser via DataModule.provideCvvEraser, which takes the Application and a
 * SessionConfig. Nothing is cached here, so lifetime depends on component scoping.
 */
public final class PaymentServiceFactory implements Factory {
  private final DataModule appModule;

  private final Provider<Application> applicationProvider;

  private final Provider<SessionConfig> paymentDataSourceProvider;

  public PaymentServiceFactory(DataModule appModule, Provider<Application> applicationProvider,
      Provider<SessionConfig> paymentDataSourceProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideCvvEraser();
  }

  public CvvEraser provideCvvEraser() {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // SessionConfig provider on every call; a null CvvEraser from the module makes checkNotNull
    // throw NullPointerException with the fixed message.
    return Preconditions.checkNotNull(appModule.provideCvvEraser(applicationProvider.get(), paymentDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CvvEraser> create(DataModule appModule,
      Provider<Application> applicationProvider, Provider<SessionConfig> paymentDataSourceProvider) {
    return new PaymentServiceFactory(appModule, applicationProvider, paymentDataSourceProvider);
  }
}
