/*
 * Runs the sign-up screen, either empty for an email sign-up or prefilled from an account passed
 * to create. onCreate decides which: with no account it switches the login type to EMAIL and takes
 * this device's id, and with an account it keeps the type and id from create and prefills the
 * view. register queues a RegisterTask only once the terms are accepted. The task sends the
 * account with the held login type and id, and on success finishes the view with that type.
 * showTerms and showPrivacy open web pages using URLs from the injected config.
 */
package com.brarozo.login.presenter;

import android.app.Activity;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.deviceid.DeviceIdProvider;
import com.brarozo.core.deviceid.SettingsDeviceIdProvider;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.view.RegisterView;
import com.brarozo.splash.clock.AppConfig;

/**
 * Presenter to handle the register screen steps
 */
public final class RegisterPresenter extends BasePresenter<RegisterView> {

    BackgroundTaskExecutor taskExecutor;

    AccountUseCases loginRepository;

    AppConfig legalLinks;

    AnalyticsTracker analytics;

    private final LoginTracker loginAnalytics;
    private final DeviceIdProvider deviceInfo;
    private final EditableAccount account;

    /**
     * Read by RegisterTask when it runs, so onCreate must have settled both values before register
     * is called.
     */
    private LoginType loginType;
    private String deviceId;

    public static RegisterPresenter create(final RegisterView view, final EditableAccount account, final LoginType loginType, final String deviceId) {
        Activity activity = view.getViewContext().getValidActivity();
        DeviceIdProvider info = SettingsDeviceIdProvider.from(activity);
        return new RegisterPresenter(view, BusinessHolder.getDelivery(), info, account, loginType, deviceId);
    }

    private RegisterPresenter(final RegisterView view, final LoginTracker analytics, final DeviceIdProvider deviceInfo,
                              final EditableAccount account, final LoginType loginType, final String deviceId) {
        super(view);
        loginAnalytics = analytics;
        this.deviceInfo = deviceInfo;
        this.account = account;
        this.loginType = loginType;
        this.deviceId = deviceId;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (state == null) {
            analytics.showSignUp();
        }
        // A null account means a plain email sign-up, so the type and id passed to create are
        // overwritten here.
        if (account == null) {
            loginType = LoginType.EMAIL;
            deviceId = deviceInfo.getDeviceId();
        } else {
            view.showToastMessage(R.string.register_fill_fields_message);
            view.setTitle(R.string.register_fill_fields_title);
            // An e-mail takes priority and is prefilled with the name, and the phones are then
            // ignored. Otherwise the first phone is shown if the list is non-empty, and with
            // neither, nothing is prefilled.
            if (account.getEmail() != null) {
                view.showPrefilledFields(account.getEmail(), account.getName());
            } else if (account.getPhones() != null && account.getPhones().size() > 0) {
                view.showPhone(account.getPhones().get(0));
            }
        }
    }

    /**
     * The account sent is the one passed in from the view, not the account held from create.
     */
    public void register(EditableAccount editableAccount, boolean hasAgreedWithTerms) {
        if (hasAgreedWithTerms) {
            RegisterTask registerTask = new RegisterTask(editableAccount);
            taskExecutor.executeTask(registerTask);
        } else {
            view.showToastMessage(R.string.register_terms_agreement_error);
        }
    }

    public void showTerms() {
        String url = legalLinks.getTermsUrl();
        // The analytics tracker supplies the screen title that is passed to the web view along
        // with the URL.
        String title = analytics.termsScreen();
        view.openWebView(R.string.terms_title, url, title);
    }

    public void showPrivacy() {
        String url = legalLinks.getPrivacyUrl();
        String title = analytics.privacyPolicyScreen();
        view.openWebView(R.string.privacy_title, url, title);
    }

    private class RegisterTask extends BackgroundTask<Void> {

        private final EditableAccount account;

        RegisterTask(final EditableAccount account) {
            this.account = account;
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return doRegister();
        }

        public Void doRegister() throws GeneralBusinessErrorException {
            loginRepository.register(account, loginType, deviceId);
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            handleRegistered(result);
        }

        public void handleRegistered(final Void result) {
            // The login type in effect, EMAIL when no account was given, is handed to the view on
            // finish; this task neither shows nor hides progress.
            view.finishWithLoginType(loginType);
        }

        @Override
        public void onError(final GeneralBusinessErrorException e) {
            // The failure is tracked without a login type, and the server message is shown as a
            // toast.
            loginAnalytics.trackSignupFailure();
            view.showToast(e.getMessage());
        }

    }
}
