/*
 * Sign-up form that can start empty or prefilled from an external login, and returns the login
 * type used once registration succeeds. createIntent stores the account, the login type name and
 * the access token as extras, and providePresenter reads them back to build a RegisterPresenter.
 * The presenter fills or locks fields through showPrefilledFields and showPhone. The submit menu
 * item gathers the form with collectAccount and sends it with the terms checkbox state.
 * finishWithLoginType returns the type by name, and the caller decodes it with getLoginTypeResult.
 */
package com.brarozo.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BraroZo.BraroZo.R;
import com.miretec.webservice.model.account.Phone;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.account.view.WebViewActivity;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.view.PresenterActivity;
import com.brarozo.login.presenter.RegisterPresenter;
import com.brarozo.login.session.LoginType;

import java.util.ArrayList;

public class RegisterActivity extends PresenterActivity<RegisterPresenter> implements RegisterView {

  /**
   * Launch extras written by createIntent and read in providePresenter; the result key is shared
   * with finishWithLoginType and getLoginTypeResult.
   */
  private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
  private static final String EXTRA_LOGIN_TYPE = "EXTRA_LOGIN_TYPE";
  private static final String EXTRA_LOGIN_EXTERNAL_TOKEN = "EXTRA_LOGIN_EXTERNAL_TOKEN";
  private static final String RESULT_EXTRA_LOGIN_TYPE = "RESULT_EXTRA_LOGIN_TYPE";

  private TextInputEditText nameInput;
  private TextInputEditText emailInput;
  private TextInputEditText phoneInput;
  private TextInputEditText cpfInput;
  private TextInputEditText passwordInput;
  private LinearLayout passwordLayout;
  private CheckBox termsCheckBox;

  /**
   * A blank registration: all three extras are null, so the presenter gets no account, type or
   * token.
   */
  public static Intent createIntent(final Context context) {
    return createIntent(context, null, null, null);
  }

  public static Intent createIntent(final Context context, final EditableAccount account, final LoginType loginType, final String accessToken) {
    final Intent intent = new Intent(context, RegisterActivity.class);
    intent.putExtra(EXTRA_ACCOUNT, account);
    // The type travels by enum name and is only written when present; otherwise getStringExtra
    // later returns null for it.
    if (loginType != null) {
      intent.putExtra(EXTRA_LOGIN_TYPE, loginType.name());
    }
    intent.putExtra(EXTRA_LOGIN_EXTERNAL_TOKEN, accessToken);
    return intent;
  }

  /**
   * A null intent gives null; otherwise the stored name is turned back into a LoginType by
   * LoginType.fromName.
   */
  public static LoginType getLoginTypeResult(final Intent data) {
    if (data == null) {
      return null;
    }
    return LoginType.fromName(data.getStringExtra(RESULT_EXTRA_LOGIN_TYPE));
  }

  @Override
  protected RegisterPresenter buildPresenter(final AppInjector appInjector) {
    return providePresenter(appInjector);
  }

  protected RegisterPresenter providePresenter(final AppInjector appInjector) {
    // The account extra is read back as a Serializable and cast, matching how createIntent stored
    // it.
    return appInjector.injectRegister(RegisterPresenter.create(this,
        (EditableAccount) getIntent().getSerializableExtra(EXTRA_ACCOUNT),
        LoginType.fromName(getIntent().getStringExtra(EXTRA_LOGIN_TYPE)),
        getIntent().getStringExtra(EXTRA_LOGIN_EXTERNAL_TOKEN)));
  }

  @Override
  protected void onCreateView(final Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);

    setContentView(R.layout.register_activity);

    this.nameInput = (TextInputEditText) findViewById(R.id.register_name_input);
    this.emailInput = (TextInputEditText) findViewById(R.id.register_email_input);
    this.phoneInput = (TextInputEditText) findViewById(R.id.register_phone_input);
    this.cpfInput = (TextInputEditText) findViewById(R.id.register_socialnumber_input);
    this.passwordInput = (TextInputEditText) findViewById(R.id.register_password_input);
    this.passwordLayout = (LinearLayout) findViewById(R.id.register_password_linear_layout);
    this.termsCheckBox = (CheckBox) findViewById(R.id.register_terms_checkbox);

    setBackButtonEnabled(true);

    final String terms = getString(R.string.register_terms);
    final String politics = getString(R.string.register_politic);

    final String registerString = getString(R.string.register_agreement, terms, politics);

    final SpannableStringBuilder ssb = new SpannableStringBuilder(registerString);
    ssb.setSpan(new TermsSpan(),
        registerString.indexOf(terms), registerString.indexOf(terms) + terms.length(), 0);
    ssb.setSpan(new PolicySpan(),
        registerString.indexOf(politics), registerString.indexOf(politics) + politics.length(), 0);

    final TextView registerReadButton = (TextView) findViewById(R.id.register_read_button);
    // Without LinkMovementMethod, the ClickableSpans would draw but taps on them would not reach
    // onClick.
    registerReadButton.setMovementMethod(LinkMovementMethod.getInstance());
    registerReadButton.setText(ssb, TextView.BufferType.SPANNABLE);
  }

  @Override
  public void setTitle(@StringRes final int title) {
    // Sets the title on the support action bar, which is the toolbar this screen shows.
    getSupportActionBar().setTitle(getString(title));
  }

  @Override
  public void openWebView(@StringRes final int title, final String url, final String screenName) {
    this.startActivity(WebViewActivity.Companion.createIntent(this, getString(title), url, screenName));
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_register, menu);
    // The submit action lives in the options menu, so the form can only be sent after the menu is
    // inflated.
    menu.findItem(R.id.register_action_menu).setOnMenuItemClickListener(new SubmitMenuListener());
    return true;
  }

  @Override
  public void finishWithLoginType(final LoginType loginType) {
    final Intent returnIntent = new Intent();
    // Stored by enum name so getLoginTypeResult can rebuild it with LoginType.fromName; a null
    // loginType would throw here.
    returnIntent.putExtra(RESULT_EXTRA_LOGIN_TYPE, loginType.name());
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  @Override
  public void showPrefilledFields(final String email, final String name) {
    // An account coming from an external login needs no password, so that section is hidden and
    // the email is locked to the given value.
    passwordLayout.setVisibility(View.GONE);
    emailInput.setEnabled(false);
    emailInput.setText(email);
    if (name != null) {
      nameInput.setText(name);
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showPhone(final Phone phone) {
    // Hides the password section and locks the phone field to the known number.
    passwordLayout.setVisibility(View.GONE);
    phoneInput.setEnabled(false);
    // The leading "" makes both numbers join as text instead of adding up, so area code 11 and
    // number 987654321 give "11987654321".
    phoneInput.setText("" + phone.getAreaCode() + phone.getPhone());
  }

  /**
   * Reads every field as typed; the phone list is set only when the phone field is not empty.
   */
  private EditableAccount collectAccount() {
    final EditableAccount account = new EditableAccount();
    account.setEmail(emailInput.getText().toString());
    account.setPassword(passwordInput.getText().toString());
    account.setName(nameInput.getText().toString());
    account.setCpf(cpfInput.getText().toString());

    final String phone = phoneInput.getText().toString();

    if (phone.length() > 0) {
      final Phone phoneAccount = new Phone();

      // The first two digits become the area code and the rest the number, so "11987654321" gives
      // 11 and 987654321. Text of one or two characters adds an empty Phone, and non-digit text
      // makes valueOf throw NumberFormatException.
      if (phone.length() > 2) {
        phoneAccount.setAreaCode(Integer.valueOf(phone.substring(0, 2)));
        phoneAccount.setPhone(Long.valueOf(phone.substring(2, phone.length())));
      }

      account.setPhones(new ArrayList<Phone>());
      account.getPhones().add(phoneAccount);

    }
    return account;
  }

  @Override
  public void showToast(final String message) {
    // Unlike showToastMessage, this takes raw text, for example a message returned by the server.
    Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showToastMessage(@StringRes final int message) {
    Toast.makeText(RegisterActivity.this, getString(message), Toast.LENGTH_LONG).show();
  }

  private class TermsSpan extends ClickableSpan {
    @Override
    public void onClick(final View widget) {
      presenter.showTerms();
    }

    @Override
    public void updateDrawState(@NonNull final TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.warm_grey_2));
    }
  }

  private class PolicySpan extends ClickableSpan {
    @Override
    public void onClick(final View widget) {
      presenter.showPrivacy();
    }

    @Override
    public void updateDrawState(@NonNull final TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.warm_grey_2));
    }
  }

  private class SubmitMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(final MenuItem item) {
      // The terms checkbox state is sent along with the account, and returning true marks the menu
      // click as handled.
      presenter.register(collectAccount(), termsCheckBox.isChecked());
      return true;
    }
  }
}
