/*
 * Static setters that place the executor and account service into an AccountRemovalPresenter; the
 * login tracker has no setter because the constructor sets it.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.login.facebook.AccountUseCases;

public final class AccountRemovalPresenterInjector {
  public static void injectTaskExecutor(AccountRemovalPresenter target, BackgroundTaskExecutor holderValue) {
    target.taskExecutor = holderValue;
  }

  public static void injectAccountService(AccountRemovalPresenter target, AccountUseCases holderValue) {
    target.accountService = holderValue;
  }
}
