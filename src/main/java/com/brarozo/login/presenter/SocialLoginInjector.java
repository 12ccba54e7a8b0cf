/*
 * Assigns SocialLoginPresenter's three package-private collaborators from outside the class, one
 * static setter per field. All three must be set before onCreate or any task callback runs,
 * because those read the fields without checks.
 */
package com.brarozo.login.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class SocialLoginInjector {
  public static void setTaskExecutor(SocialLoginPresenter target,
      BackgroundTaskExecutor taskExecutor) {
    target.taskExecutor = taskExecutor;
  }

  public static void setLoginRepository(SocialLoginPresenter target,
      AccountUseCases loginRepository) {
    target.loginRepository = loginRepository;
  }

  public static void setAnalytics(SocialLoginPresenter target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
