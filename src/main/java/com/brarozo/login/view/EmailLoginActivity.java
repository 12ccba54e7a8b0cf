/*
 * Email and password sign-in screen that routes each of its three buttons to an
 * EmailLoginPresenter and lets the presenter call back through EmailLoginView. getAccountInput
 * hands the presenter the typed credentials. Registration opens RegisterActivity for a result, and
 * a RESULT_OK from it is reported to the presenter as a new account. The screen ends through
 * finishWithResult, which stores a new-account flag that the caller reads back with isNewAccount.
 */
package com.brarozo.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import br.com.miretec.ifoodsdk.toolkit.view.SafeProgressDialog;

import com.BraroZo.BraroZo.R;
import com.miretec.webservice.model.account.Account;
import com.brarozo.account.view.ForgotPasswordDialogFragment;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.view.PresenterActivity;
import com.brarozo.login.presenter.EmailLoginPresenter;

public class EmailLoginActivity extends PresenterActivity<EmailLoginPresenter> implements EmailLoginView {

  /**
   * Key under which finishWithResult stores the flag and isNewAccount reads it; the two must
   * match.
   */
  private static final String RESULT_EXTRA_IS_NEW_ACCOUNT = "RESULT_EXTRA_IS_NEW_ACCOUNT";
  /**
   * Only tells the registration result apart in onActivityResult, since this screen starts just
   * one activity for a result.
   */
  private static final int REQUEST_CODE_REGISTER = 1;

  private TextInputEditText emailInput;
  private TextInputEditText passwordInput;

  private SafeProgressDialog progressDialog;

  public static Intent createIntent(final Context context) {
    return new Intent(context, EmailLoginActivity.class);
  }

  /**
   * Null data, such as when the screen was cancelled without a result intent, counts as not new,
   * and so does a missing extra.
   */
  public static boolean isNewAccount(final Intent data) {
    return data != null && data.getBooleanExtra(RESULT_EXTRA_IS_NEW_ACCOUNT, false);
  }

  @Override
  protected EmailLoginPresenter buildPresenter(final AppInjector appInjector) {
    return providePresenter(appInjector);
  }

  protected EmailLoginPresenter providePresenter(final AppInjector appInjector) {
    return appInjector.injectEmailLogin(EmailLoginPresenter.create(this));
  }

  @Override
  protected void onCreateView(final Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);

    setContentView(R.layout.email_login_activity);

    this.emailInput = (TextInputEditText) findViewById(R.id.email_login_email_input);
    this.passwordInput = (TextInputEditText) findViewById(R.id.email_login_password_input);

    final Button loginButton = (Button) findViewById(R.id.email_login_confirm_button);
    loginButton.setOnClickListener(new ConfirmClickListener());

    final Button forgotPasswordButton = (Button) findViewById(R.id.email_login_forgot_password_button);
    forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener());

    final Button registerButton = (Button) findViewById(R.id.email_login_register_button);
    registerButton.setOnClickListener(new RegisterClickListener());

    setBackButtonEnabled(true);
  }

  @Override
  public void onActivityResult(final int requestCode,
                               final int resultCode,
                               final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a completed registration is forwarded; cancelling RegisterActivity leaves this screen
    // open so the user can still sign in.
    if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_OK) {
      presenter.finishWithNewAccount();
    }
  }

  @Override
  public void finishWithResult(final boolean newAccount) {
    // A fresh intent carries the flag back; LoginActivity reads it with isNewAccount and passes it
    // to finishEmailFlow.
    final Intent returnIntent = new Intent();
    returnIntent.putExtra(RESULT_EXTRA_IS_NEW_ACCOUNT, newAccount);
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  @Override
  public void showForgotPassword() {
    // The dialog is shown without a fragment tag, so it cannot be looked up again by tag.
    ForgotPasswordDialogFragment.Companion.newInstance()
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void showToast(final String message) {
    // Null or empty messages are dropped, so the presenter can pass server text without checking
    // it first.
    if (message != null && !message.isEmpty()) {
      Toast.makeText(EmailLoginActivity.this, message, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void showToastMessage(@StringRes final int message) {
    Toast.makeText(EmailLoginActivity.this, getString(message), Toast.LENGTH_LONG).show();
  }

  @Override
  public Account getAccountInput() {
    // Builds a new Account from the current field text on every call; the text is not trimmed or
    // validated here.
    final Account account = new Account();
    account.setEmail(emailInput.getText().toString());
    account.setPassword(passwordInput.getText().toString());
    return account;
  }

  @Override
  public void showProgress() {
    // Always shows the generic wait message; the latest dialog replaces the field, and
    // hideProgress dismisses that one.
    this.progressDialog = new SafeProgressDialog.Builder(this).setMessage(getString(R.string.wait)).create();
    this.progressDialog.show();
  }

  @Override
  public void hideProgress() {
    // Safe to call before any progress was shown, because the field is still null then.
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
  }

  @Override
  public void openRegister() {
    // Opens an empty registration with no prefilled account or login type; its outcome returns
    // through onActivityResult.
    startActivityForResult(RegisterActivity.createIntent(this), REQUEST_CODE_REGISTER);
  }

  private class ConfirmClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
      presenter.submit();
    }
  }

  private class RegisterClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
      presenter.openRegister();
    }
  }

  private class ForgotPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
      presenter.showForgotPassword();
    }
  }
}
