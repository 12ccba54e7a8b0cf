/*
 * Static setters for ForgotPasswordPresenter's executor and account service; the login tracker has
 * no setter here because the constructor receives it.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.login.facebook.AccountUseCases;

public final class ForgotPasswordPresenterInjector {
  public static void injectTaskExecutor(ForgotPasswordPresenter target, BackgroundTaskExecutor holderValue) {
    target.taskExecutor = holderValue;
  }

  public static void injectAccountService(ForgotPasswordPresenter target, AccountUseCases holderValue) {
    target.accountService = holderValue;
  }
}
