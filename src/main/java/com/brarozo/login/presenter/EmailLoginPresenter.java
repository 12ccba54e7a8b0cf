/*
 * Drives the email-and-password login screen. submit reads the account typed into the view and
 * rejects it locally if either field is null or empty; otherwise it shows progress and hands an
 * EmailLoginTask to the injected executor. The task calls the account use cases off the main
 * thread, passing this device's id. On success it records the login and finishes the view with
 * false; on failure it records the failure and shows the exception message. The injected fields
 * must be set before onCreate.
 */
package com.brarozo.login.presenter;

import android.app.Activity;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.miretec.webservice.model.account.Account;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.deviceid.DeviceIdProvider;
import com.brarozo.core.deviceid.SettingsDeviceIdProvider;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.view.EmailLoginView;

/**
 * Presenter to handle login with email and password
 */
public final class EmailLoginPresenter extends BasePresenter<EmailLoginView> {

    /**
     * Set by EmailLoginInjector rather than the constructor, and null until then, like the two
     * fields below.
     */
    BackgroundTaskExecutor taskExecutor;

    AccountUseCases loginRepository;

    AnalyticsTracker analytics;

    /**
     * Delivery tracker taken from BusinessHolder, used only for login success and failure events.
     */
    private final LoginTracker loginAnalytics;
    private final DeviceIdProvider deviceInfo;

    public static EmailLoginPresenter create(final EmailLoginView view) {
        Activity activity = view.getViewContext().getValidActivity();
        return new EmailLoginPresenter(view, BusinessHolder.getDelivery(), SettingsDeviceIdProvider.from(activity));
    }

    private EmailLoginPresenter(final EmailLoginView view, final LoginTracker analytics, final DeviceIdProvider deviceInfo) {
        super(view);
        loginAnalytics = analytics;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // A null bundle means a fresh start, so the screen view is tracked once and not again when
        // the screen is recreated from saved state.
        if (state == null) {
            analytics.showLoginEmail();
        }
    }

    public void showForgotPassword() {
        view.showForgotPassword();
    }

    public void submit() {
        Account account = view.getAccountInput();
        // Both fields are checked only for null and empty, so whitespace-only input passes and is
        // sent to the server.
        if (account.getEmail() == null || account.getEmail().isEmpty() || account.getPassword() == null || account.getPassword().isEmpty()) {
            view.showToastMessage(R.string.email_login_fill_fields_error);
        } else {
            view.showProgress();
            EmailLoginTask loginTask = new EmailLoginTask(account);
            taskExecutor.executeTask(loginTask);
        }
    }

    public void openRegister() {
        view.openRegister();
    }

    public void finishWithNewAccount() {
        // true marks a newly created account, while a completed login finishes with false.
        view.finishWithResult(true);
    }

    private class EmailLoginTask extends BackgroundTask<Void> {

        private final Account account;

        EmailLoginTask(final Account account) {
            this.account = account;
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return doLogin();
        }

        public Void doLogin() throws GeneralBusinessErrorException {
            loginRepository.login(account.getEmail(), account.getPassword(), LoginType.EMAIL, deviceInfo.getDeviceId());
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            handleSuccess(result);
        }

        public void handleSuccess(final Void result) {
            // The tracked account is read back from the repository after the login call, not taken
            // from the typed input.
            loginAnalytics.trackLoginSuccess(loginRepository.getAccount(), LoginType.EMAIL);
            view.hideProgress();
            view.finishWithResult(false);
        }

        @Override
        public void onError(final GeneralBusinessErrorException e) {
            loginAnalytics.trackLoginFailure(LoginType.EMAIL);
            view.hideProgress();
            view.showToast(e.getMessage());
        }

    }
}
