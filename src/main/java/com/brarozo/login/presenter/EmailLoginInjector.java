/*
 * Assigns EmailLoginPresenter's three package-private collaborators from outside the class, one
 * static setter per field. All three must be set before the presenter's onCreate or submit runs,
 * because those methods read the fields without checks.
 */
package com.brarozo.login.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class EmailLoginInjector {
  public static void setTaskExecutor(EmailLoginPresenter target,
      BackgroundTaskExecutor taskExecutor) {
    target.taskExecutor = taskExecutor;
  }

  public static void setLoginRepository(EmailLoginPresenter target,
      AccountUseCases loginRepository) {
    target.loginRepository = loginRepository;
  }

  public static void setAnalytics(EmailLoginPresenter target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
