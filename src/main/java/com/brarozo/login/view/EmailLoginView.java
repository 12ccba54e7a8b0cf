/*
 * Contract the email sign-in screen implements for its presenter: reading typed credentials,
 * messages, progress, opening registration or password recovery, and finishing with a new-account
 * flag.
 */
package com.brarozo.login.view;

import android.support.annotation.StringRes;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.account.Account;

public interface EmailLoginView extends BaseView {

  void showForgotPassword();

  void showToast(String message);

  void finishWithResult(boolean result);

  void showToastMessage(@StringRes int message);

  Account getAccountInput();

  void showProgress();

  void hideProgress();

  void openRegister();
}
