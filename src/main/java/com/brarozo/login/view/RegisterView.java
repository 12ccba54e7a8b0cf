/*
 * Operations the registration presenter uses on the sign-up form: messages, prefilled email, name
 * or phone, title, opening legal pages in a web view, and finishing with a login type.
 */
package com.brarozo.login.view;

import android.support.annotation.StringRes;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.account.Phone;
import com.brarozo.login.session.LoginType;

public interface RegisterView extends BaseView {
  void showToast(String error);

  void showPrefilledFields(String email, String user);

  void showPhone(Phone phone);

  void finishWithLoginType(LoginType loginType);

  void setTitle(@StringRes int title);

  void openWebView(@StringRes int title, String url, String screenName);

  void showToastMessage(@StringRes int message);
}
