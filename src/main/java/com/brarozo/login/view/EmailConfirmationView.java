/*
 * Callbacks the phone-login presenter uses to drive the email confirmation screen: progress, the
 * masked-email title and a successful finish.
 */
package com.brarozo.login.view;

import android.support.annotation.StringRes;

import br.com.miretec.ifoodsdk.core.view.BaseView;

public interface EmailConfirmationView extends BaseView {
  void hideProgress();

  void showMaskedEmail(String maskedEmail);

  void showProgress(@StringRes int message);

  void finishWithSuccess();
}
