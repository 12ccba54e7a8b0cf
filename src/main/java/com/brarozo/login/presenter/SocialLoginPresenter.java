/*
 * Controls the entry login screen and routes each sign-in method to its next step. The Facebook
 * and phone flows run through helpers whose activity results arrive in onActivityResult. Those
 * results are forwarded to two listeners, which queue a FacebookLoginTask or a PhoneLookupTask on
 * the injected executor. A Facebook login with no matching account, or a phone with no masked
 * e-mail, opens registration prefilled with what the provider returned. A found Facebook account
 * finishes the screen, and a found phone opens e-mail confirmation. The finish methods track
 * events and close the view with a flag telling whether the account is new.
 */
package com.brarozo.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.account.Phone;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.facebook.FacebookLogin;
import com.brarozo.login.facebook.FacebookLoginHelper;
import com.brarozo.login.facebook.LoginListener;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.view.LoginView;

import java.util.ArrayList;

/**
 * Presenter to control the login screen flow
 */
public final class SocialLoginPresenter extends BasePresenter<LoginView> {

    BackgroundTaskExecutor taskExecutor;

    AccountUseCases loginRepository;

    AnalyticsTracker analytics;

    private final FacebookLogin facebookLogin;
    /**
     * Drives the phone flow: loginWithAccountKit starts it, and its results feed
     * PhoneLookupListener.
     */
    private final FacebookLoginHelper accountKitHelper;
    private final LoginTracker loginAnalytics;


    public static SocialLoginPresenter create(LoginView view) {
        Activity activity = view.getViewContext().getValidActivity();
        return new SocialLoginPresenter(view, FacebookLogin.create(activity), FacebookLoginHelper.create(activity), BusinessHolder.getDelivery());
    }

    private SocialLoginPresenter(LoginView view, final FacebookLogin facebookLogin, final FacebookLoginHelper accountKitHelper, final LoginTracker analytics) {
        super(view);
        this.facebookLogin = facebookLogin;
        this.accountKitHelper = accountKitHelper;
        this.loginAnalytics = analytics;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (state == null) {
            analytics.showLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is offered to both helpers, each with a fresh listener, and deciding whether
        // a result belongs to it is left to each helper.
        facebookLogin.handleActivityResult(requestCode, resultCode, data, new FacebookLookupListener());
        // The accountKitHelper results go to PhoneLookupListener, so its credentials are read as
        // token, phone and name.
        accountKitHelper.handleActivityResult(requestCode, resultCode, data, new PhoneLookupListener());
    }

    public void loginWithFacebook() {
        facebookLogin.startLogin();
    }

    public void loginWithAccountKit() {
        accountKitHelper.login();
    }

    public void openEmailLogin() {
        view.openEmailLogin();
    }

    public void finishPhoneFlow() {
        // The account tracked is the one the repository holds after the phone login, so this
        // expects that login to have finished.
        loginAnalytics.trackLoginSuccess(loginRepository.getAccount(), LoginType.PHONE);
        view.finishWithResult(false);
    }

    public void finishEmailFlow(final boolean newAccount) {
        // true tracks an email sign-up before finishing; false finishes as a plain login with no
        // event tracked here.
        if (newAccount) {
            loginAnalytics.trackSignupSuccess(LoginType.EMAIL);
        }
        view.finishWithResult(newAccount);
    }

    /**
     * Tracks a signup success for the given type and always finishes with true.
     */
    public void finishRegisterFlow(final LoginType loginType) {
        loginAnalytics.trackSignupSuccess(loginType);
        view.finishWithResult(true);
    }

    private class PhoneLookupListener implements LoginListener.LoginResultCallback {
        @Override
        public void onCredentialsReceived(String token, String phone, String name) {
            PhoneLookupTask phoneLookupTask = new PhoneLookupTask(phone, token);
            taskExecutor.executeTask(phoneLookupTask);
        }

        @Override
        public void onCredentialsError(String message) {
            // Errors and cancels are both tracked as a phone login cancel, and the error message
            // is not shown.
            loginAnalytics.trackLoginCancel(LoginType.PHONE);
        }

        @Override
        public void onCredentialsCancelled() {
            loginAnalytics.trackLoginCancel(LoginType.PHONE);
        }
    }

    private class FacebookLookupListener implements LoginListener.LoginResultCallback {

        @Override
        public void onCredentialsReceived(String accessToken, String email, String name) {
            // The access token goes in the constructor's third slot, so the task holds it as
            // deviceId and holds null as accessToken. The login call then receives the e-mail,
            // null, FACEBOOK and the token.
            FacebookLoginTask facebookLoginTask = new FacebookLoginTask(email, null, accessToken, name);
            taskExecutor.executeTask(facebookLoginTask);
        }

        @Override
        public void onCredentialsCancelled() {
            loginAnalytics.trackLoginCancel(LoginType.FACEBOOK);
        }

        @Override
        public void onCredentialsError(String error) {
            loginAnalytics.trackLoginCancel(LoginType.FACEBOOK);
        }
    }

    private class FacebookLoginTask extends BackgroundTask<EditableAccount> {

        private final String email;
        private final String accessToken;
        private final String deviceId;
        private final String userName;

        FacebookLoginTask(final String email, final String accessToken, final String deviceId, final String userName) {
            this.email = email;
            this.accessToken = accessToken;
            this.deviceId = deviceId;
            this.userName = userName;
        }

        @Override
        public EditableAccount onRun() throws GeneralBusinessErrorException {
            return authenticate();
        }

        public EditableAccount authenticate() throws GeneralBusinessErrorException {
            return loginRepository.login(email, accessToken, LoginType.FACEBOOK, deviceId);
        }

        @Override
        public void onSuccess(EditableAccount result) {
            handleFacebookResult(result);
        }

        /**
         * A null result means no account matched, so registration opens with the Facebook e-mail
         * and name and with the token in the device id slot, which RegisterPresenter then sends
         * with that type.
         */
        public void handleFacebookResult(final EditableAccount account) {
            if (account == null) {
                EditableAccount facebookAccount = new EditableAccount();
                facebookAccount.setEmail(email);
                facebookAccount.setName(userName);
                view.openRegister(facebookAccount, LoginType.FACEBOOK, deviceId);
            } else {
                // A non-null result is an existing account, so it is tracked as a login rather
                // than a sign-up and finishes with false.
                loginAnalytics.trackLoginSuccess(loginRepository.getAccount(), LoginType.FACEBOOK);
                view.finishWithResult(false);
            }
        }

        @Override
        public void onError(final GeneralBusinessErrorException e) {
            loginAnalytics.trackLoginFailure(LoginType.FACEBOOK);
            view.showToast(e.getMessage());
        }

    }

    private class PhoneLookupTask extends BackgroundTask<String> {

        private final String token;
        private final String phone;


        @Override
        public String onRun() throws GeneralBusinessErrorException {
            return lookupPhone();
        }

        PhoneLookupTask(final String phone, final String token) {
            this.phone = phone;
            this.token = token;
        }

        public String lookupPhone() throws GeneralBusinessErrorException {
            // handlePhoneLookup reads the result as a masked e-mail, with null or empty meaning no
            // account was found.
            return loginRepository.checkPhone(phone, LoginType.PHONE, token);
        }

        @Override
        public void onSuccess(String maskedEmail) {
            handlePhoneLookup(maskedEmail);
        }

        public void handlePhoneLookup(final String maskedEmail) {
            if (maskedEmail == null || maskedEmail.isEmpty()) {
                EditableAccount account = new EditableAccount();
                ArrayList<Phone> phones = new ArrayList<>();
                Phone phoneAccount = new Phone();
                // The phone string is split by position, the first two characters as the area code
                // and the rest as the number, so 11987654321 becomes area code 11 and number
                // 987654321. It must hold at least two characters, all digits.
                phoneAccount.setAreaCode(Integer.valueOf(phone.substring(0, 2)));
                phoneAccount.setPhone(Long.valueOf(phone.substring(2)));
                phones.add(phoneAccount);
                account.setPhones(phones);
                // The token stays with the register screen, so RegisterPresenter sends it as the
                // device id.
                view.openRegister(account, LoginType.PHONE, token);
            } else {
                // A non-empty result is the masked e-mail for the email confirmation screen, along
                // with the token.
                view.openEmailConfirmation(maskedEmail, token);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            // A lookup failure is tracked as a phone login failure, and the exception message is
            // shown.
            loginAnalytics.trackLoginFailure(LoginType.PHONE);
            view.showToast(e.getMessage());
        }
    }
}
