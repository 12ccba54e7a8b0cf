/*
 * Actions the social login presenter can ask of the entry screen: open email login, registration
 * or email confirmation, show a message, or finish with a new-account flag.
 */
package com.brarozo.login.view;

import android.support.annotation.NonNull;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.account.model.EditableAccount;
import com.brarozo.login.session.LoginType;

public interface LoginView extends BaseView {
  void openEmailLogin();
  void openRegister(EditableAccount user, LoginType loginType, String accessToken);
  void showToast(String message);
  void openEmailConfirmation(@NonNull final String maskedEmail, @NonNull final String emailToken);

  void finishWithResult(final boolean newAccount);
}
