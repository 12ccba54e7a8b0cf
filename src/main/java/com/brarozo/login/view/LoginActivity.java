/*
 * Entry screen that offers Facebook, AccountKit and email sign-in and forwards each choice to a
 * SocialLoginPresenter. The presenter answers through LoginView, either by opening email login,
 * registration or email confirmation for a result, or by finishing. onActivityResult maps each
 * request code back to the matching finish method on the presenter. The presenter ends the flow
 * with finishWithResult, whose new-account flag callers read back with isNewAccount.
 */
package com.brarozo.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.BraroZo.BraroZo.R;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.view.PresenterActivity;
import com.brarozo.login.presenter.SocialLoginPresenter;
import com.brarozo.login.session.LoginType;

public class LoginActivity extends PresenterActivity<SocialLoginPresenter> implements LoginView {

  /**
   * Same key text as in EmailLoginActivity, but this one labels the result this screen returns to
   * its own caller.
   */
  private static final String RESULT_EXTRA_IS_NEW_ACCOUNT = "RESULT_EXTRA_IS_NEW_ACCOUNT";
  /**
   * Distinct codes let onActivityResult tell apart which started screen replied; the email
   * confirmation screen reuses the phone code.
   */
  private static final int REQUEST_CODE_EMAIL_LOGIN = 1;
  private static final int REQUEST_CODE_REGISTER = 2;
  private static final int REQUEST_CODE_PHONE_LOGIN = 4;

  public static Intent createIntent(final Context context) {
    return new Intent(context, LoginActivity.class);
  }

  /**
   * A missing result intent or a missing extra both count as not a new account.
   */
  public static boolean isNewAccount(final Intent data) {
    return data != null && data.getBooleanExtra(RESULT_EXTRA_IS_NEW_ACCOUNT, false);
  }

  @Override
  protected SocialLoginPresenter buildPresenter(final AppInjector appInjector) {
    return providePresenter(appInjector);
  }

  protected SocialLoginPresenter providePresenter(final AppInjector appInjector) {
    return appInjector.injectSocialLogin(SocialLoginPresenter.create(this));
  }

  @Override
  protected void onCreateView(@Nullable final Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);
    setContentView(R.layout.login_activity);
    setBackButtonEnabled(true);

    final Button facebookButton = (Button) findViewById(R.id.login_facebook);
    facebookButton.setOnClickListener(new FacebookClickListener());

    final Button accountKitButton = (Button) findViewById(R.id.login_accountkit);
    accountKitButton.setOnClickListener(new AccountKitClickListener());

    final Button emailButton = (Button) findViewById(R.id.login_email);
    emailButton.setOnClickListener(new EmailClickListener());
  }

  @Override
  protected void onConfigureToolbar(ActionBar actionBar) {
    super.onConfigureToolbar(actionBar);
    // Shows a close icon instead of the back arrow, since this screen is the start of the login
    // flow.
    actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Each branch acts only on RESULT_OK, so a cancelled child screen leaves this one open with no
    // presenter call.
    switch (requestCode) {
      case REQUEST_CODE_EMAIL_LOGIN:
        if (resultCode == RESULT_OK) {
          // Passes on whether the email screen ended by creating an account, as read from its
          // result intent.
          presenter.finishEmailFlow(EmailLoginActivity.isNewAccount(data));
        }
        break;
      case REQUEST_CODE_REGISTER:
        if (resultCode == RESULT_OK) {
          // A null login type, for example when the result intent is missing, is ignored instead
          // of finishing the registration flow.
          final LoginType loginType = RegisterActivity.getLoginTypeResult(data);
          if (loginType != null) {
            presenter.finishRegisterFlow(loginType);
          }
        }
        break;
      case REQUEST_CODE_PHONE_LOGIN:
        if (resultCode == RESULT_OK) {
          presenter.finishPhoneFlow();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void openRegister(final EditableAccount account, final LoginType loginType, final String accessToken) {
    // Registration may be prefilled from the social account, with the login type and external
    // access token passed along.
    startActivityForResult(RegisterActivity.createIntent(this, account, loginType, accessToken), REQUEST_CODE_REGISTER);
  }

  @Override
  public void openEmailLogin() {
    startActivityForResult(EmailLoginActivity.createIntent(this), REQUEST_CODE_EMAIL_LOGIN);
  }

  @Override
  public void openEmailConfirmation(@NonNull String maskedEmail,
                                    @NonNull String emailToken) {
    // The confirmation screen's RESULT_OK arrives under the phone request code and completes the
    // phone flow.
    startActivityForResult(EmailConfirmationActivity.createIntent(this, maskedEmail, emailToken),
        REQUEST_CODE_PHONE_LOGIN);
  }

  @Override
  public void showToast(final String message) {
    // Null or empty messages are dropped, so no blank toast appears.
    if (message != null && !message.isEmpty()) {
      Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void finishWithResult(final boolean newAccount) {
    // RESULT_OK always goes with an intent holding the new-account flag, which isNewAccount reads
    // back.
    final Intent returnIntent = new Intent();
    returnIntent.putExtra(RESULT_EXTRA_IS_NEW_ACCOUNT, newAccount);
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  private class FacebookClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View view) {
      presenter.loginWithFacebook();
    }
  }

  private class AccountKitClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View view) {
      presenter.loginWithAccountKit();
    }
  }

  private class EmailClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
      presenter.openEmailLogin();
    }
  }
}
