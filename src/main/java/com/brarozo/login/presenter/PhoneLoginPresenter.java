/*
 * Runs the phone-number login step that follows a phone lookup which found an existing account.
 * onCreate tracks the screen and shows the masked e-mail in lower case. loginWithPhone shows
 * progress and queues a PhoneLoginTask on the injected executor. The task logs in with no password
 * and the stored token, and treats a null result from the repository as an error. Success hides
 * progress and finishes the view, an error only hides progress, and leaving by user action is
 * tracked as a cancel.
 */
package com.brarozo.login.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.view.EmailConfirmationView;

/**
 * Presenter to log in with a phone number
 */
public final class PhoneLoginPresenter extends BasePresenter<EmailConfirmationView> {

    BackgroundTaskExecutor taskExecutor;

    AccountUseCases loginRepository;

    AnalyticsTracker analytics;

    private final LoginTracker loginAnalytics;

    /**
     * Received from create and shown in lower case on each onCreate.
     */
    private final String maskedEmail;
    /**
     * Passed as the device id in the login call.
     */
    private final String token;

    /**
     * The maskedEmail must be non-null, because onCreate lowercases it before showing it.
     */
    public static PhoneLoginPresenter create(EmailConfirmationView view, String maskedEmail, String token) {
        return new PhoneLoginPresenter(view, BusinessHolder.getDelivery(), maskedEmail, token);
    }

    private PhoneLoginPresenter(EmailConfirmationView view, final LoginTracker loginAnalytics, String maskedEmail, String token) {
        super(view);
        this.loginAnalytics = loginAnalytics;
        this.maskedEmail = maskedEmail;
        this.token = token;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Unlike the other presenters here, this one tracks the screen on every onCreate,
        // including a recreation from saved state.
        analytics.showConfirmEmail();
        view.showMaskedEmail(maskedEmail.toLowerCase());
    }

    @Override
    public boolean onFinishingByUserAction() {
        // The cancel is tracked before the base class decides, and its return value is passed
        // through unchanged.
        loginAnalytics.trackAccountKitCancel();
        return super.onFinishingByUserAction();
    }

    private final class PhoneLoginTask extends BackgroundTask<Void> {
        private final String phone;

        private PhoneLoginTask(String phone) {
            this.phone = phone;
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return doLogin();
        }

        public Void doLogin() throws GeneralBusinessErrorException {
            // The password is null for phone login, and the stored token goes in the device id
            // slot.
            if (loginRepository.login(phone, null, LoginType.PHONE, token) == null) {
                // Throwing here sends a null login result to onError instead of onSuccess.
                throw new GeneralBusinessErrorException();
            }
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            handleSuccess(result);
        }

        public void handleSuccess(Void result) {
            view.hideProgress();
            view.finishWithSuccess();
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            // No message is shown on failure; the view is only taken out of its progress state.
            view.hideProgress();
        }
    }

    public void loginWithPhone(String phone) {
        // Progress is shown before the task is queued, and both task callbacks hide it again.
        view.showProgress(R.string.account_progress_login);
        PhoneLoginTask loginTask = new PhoneLoginTask(phone);
        taskExecutor.executeTask(loginTask);
    }
}
