/*
 * Screen where the user types their full email to confirm a masked address during a phone login.
 * createIntent stores the masked email and an email token as extras, and providePresenter reads
 * them back to build a PhoneLoginPresenter through the AppInjector. The confirm button passes the
 * typed text to the presenter. The presenter then drives the screen through showMaskedEmail, the
 * progress methods and finishWithSuccess.
 */
package com.brarozo.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.miretec.ifoodsdk.toolkit.view.SafeProgressDialog;

import com.BraroZo.BraroZo.R;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.view.PresenterActivity;
import com.brarozo.login.presenter.PhoneLoginPresenter;

public class EmailConfirmationActivity extends PresenterActivity<PhoneLoginPresenter>
  implements EmailConfirmationView {

  /**
   * Keys shared by createIntent and providePresenter; if the two sides used different keys, the
   * presenter would receive null values.
   */
  private static final String EXTRA_EMAIL = "EXTRA_EMAIL";
  private static final String EXTRA_TOKEN = "EXTRA_TOKEN";

  private TextInputEditText emailInput;
  private TextView titleView;
  private SafeProgressDialog progressDialog;

  @Override
  protected PhoneLoginPresenter buildPresenter(final AppInjector appInjector) {
    return providePresenter(appInjector);
  }

  /**
   * Launching the activity without this intent leaves both extras absent, so getStringExtra
   * returns null for them.
   */
  public static Intent createIntent(final Context context,
                                    final String maskedEmail,
                                    final String emailToken) {
    final Intent intent = new Intent(context, EmailConfirmationActivity.class);
    intent.putExtra(EXTRA_EMAIL, maskedEmail);
    intent.putExtra(EXTRA_TOKEN, emailToken);
    return intent;
  }

  protected PhoneLoginPresenter providePresenter(final AppInjector appInjector) {
    return appInjector.injectPhoneLogin(PhoneLoginPresenter.create(this,
        getIntent().getStringExtra(EXTRA_EMAIL), getIntent().getStringExtra(EXTRA_TOKEN)));
  }

  @Override
  protected void onCreateView(final Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);

    setContentView(R.layout.email_confirmation_activity);
    setBackButtonEnabled(true);

    this.emailInput = (TextInputEditText) findViewById(R.id.email_confirmation_email_confirm_input);
    this.titleView = (TextView) findViewById(R.id.email_confirmation_title);

    final Button confirmButton = (Button) findViewById(R.id.email_confirmation_button);
    confirmButton.setOnClickListener(new ConfirmClickListener());
  }

  @Override
  public void showProgress(@StringRes final int message) {
    // Each call builds a new dialog and keeps only the latest one in progressDialog, which
    // hideProgress later dismisses.
    this.progressDialog = new SafeProgressDialog.Builder(this).setMessage(getString(message)).create();
    this.progressDialog.show();
  }

  @Override
  public void hideProgress() {
    // Null until showProgress has run, so hiding before any progress was shown does nothing.
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
  }

  @Override
  public void finishWithSuccess() {
    // LoginActivity starts this screen with REQUEST_CODE_PHONE_LOGIN, so RESULT_OK here makes it
    // call finishPhoneFlow.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showMaskedEmail(final String maskedEmail) {
    titleView.setText(getString(R.string.email_confirmation_masked_title, maskedEmail));
  }

  private class ConfirmClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
      // Sends the raw typed email to the presenter without trimming or checking it.
      presenter.loginWithPhone(emailInput.getText().toString());
    }
  }
}
