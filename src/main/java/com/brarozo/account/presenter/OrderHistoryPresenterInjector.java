/*
 * Static setters that assign the executor, account service and analytics tracker to an
 * OrderHistoryPresenter; onCreate reads all three, so they must be set before it runs.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class OrderHistoryPresenterInjector {
  public static void injectTaskExecutor(OrderHistoryPresenter target, BackgroundTaskExecutor holderValue) {
    target.taskExecutor = holderValue;
  }

  public static void injectAccountService(OrderHistoryPresenter target, AccountUseCases holderValue) {
    target.accountService = holderValue;
  }

  public static void injectAnalytics(OrderHistoryPresenter target, AnalyticsTracker holderValue) {
    target.analytics = holderValue;
  }
}
