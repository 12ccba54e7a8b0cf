/*
 * Static setters that assign the executor, account service and analytics tracker to an
 * AccountPresenter's package-private fields; each call overwrites the field, so calling it again
 * replaces the earlier value.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class AccountPresenterInjector {
  public static void injectTaskExecutor(AccountPresenter target, BackgroundTaskExecutor holderValue) {
    target.taskExecutor = holderValue;
  }

  public static void injectAccountService(AccountPresenter target, AccountUseCases holderValue) {
    target.accountService = holderValue;
  }

  public static void injectAnalytics(AccountPresenter target, AnalyticsTracker holderValue) {
    target.analytics = holderValue;
  }
}
