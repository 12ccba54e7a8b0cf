/*
 * Assigns PhoneLoginPresenter's three package-private collaborators from outside the class, one
 * static setter per field. All three must be set before onCreate or loginWithPhone runs, because
 * those methods read the fields without checks.
 */
package com.brarozo.login.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class PhoneLoginInjector {
  public static void setTaskExecutor(PhoneLoginPresenter target,
      BackgroundTaskExecutor taskExecutor) {
    target.taskExecutor = taskExecutor;
  }

  public static void setLoginRepository(PhoneLoginPresenter target,
      AccountUseCases loginRepository) {
    target.loginRepository = loginRepository;
  }

  public static void setAnalytics(PhoneLoginPresenter target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
