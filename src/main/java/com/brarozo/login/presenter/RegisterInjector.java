/*
 * Assigns RegisterPresenter's four package-private collaborators from outside the class, one
 * static setter per field. The legal-links config feeds showTerms and showPrivacy. All four must
 * be set before onCreate, register or those two methods run, because they read the fields without
 * checks.
 */
package com.brarozo.login.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.splash.clock.AppConfig;

public final class RegisterInjector {
  public static void setTaskExecutor(RegisterPresenter target,
      BackgroundTaskExecutor taskExecutor) {
    target.taskExecutor = taskExecutor;
  }

  public static void setLoginRepository(RegisterPresenter target,
      AccountUseCases loginRepository) {
    target.loginRepository = loginRepository;
  }

  public static void setLegalLinks(RegisterPresenter target, AppConfig legalLinks) {
    target.legalLinks = legalLinks;
  }

  public static void setAnalytics(RegisterPresenter target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
