/*
 * Requests a password reset for the email the view holds. submitEmail rejects an empty entry with
 * a fixed message; otherwise it runs a background task that shows loading and asks the account
 * service to send the reset. The task then either tracks success and shows the success panel, or
 * tracks the error and shows its message. The tracker comes from BusinessHolder.getDelivery at
 * creation; the executor and service must be injected before submitEmail.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.brarozo.account.view.PasswordView;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.login.facebook.AccountUseCases;

public final class ForgotPasswordPresenter extends BasePresenter<PasswordView> {

    BackgroundTaskExecutor taskExecutor;

    private final LoginTracker analytics;
    AccountUseCases accountService;

    public static ForgotPasswordPresenter create(PasswordView view) {
        return new ForgotPasswordPresenter(view, BusinessHolder.getDelivery());
    }

    private ForgotPasswordPresenter(PasswordView view, LoginTracker tracker) {
        super(view);
        this.analytics = tracker;
    }

    public void submitEmail() {
        // The entered address is read through getEmail; an empty string is stopped here, but
        // null is not checked and would throw.
        final String email = view.getEmail();

        // Only the empty string is rejected; a blank entry such as a single space goes on to the
        // service.
        if (email.isEmpty()) {
            view.showError(R.string.email_login_fill_email_field);
        } else  {
            taskExecutor.executeTask(new ForgotPasswordTask(email));
        }
    }

    /**
     * Each submit creates a new task holding that email, so repeated submits start separate
     * requests.
     */
    private class ForgotPasswordTask extends BackgroundTask {

        private final String email;

        ForgotPasswordTask(String email) {
            this.email = email;
        }

        @Override
        public void onPreExecute() {
            view.showLoading();
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return requestReset();
        }

        public Void requestReset() throws GeneralBusinessErrorException {
            accountService.requestPasswordReset(email);
            return null;
        }

        @Override
        public void onSuccess(Object ignored) {
            onResetSent((Void) ignored);
        }

        /**
         * On success the success panel replaces the form; there is no separate confirmation
         * message.
         */
        public void onResetSent(Void ignored) {
            analytics.trackForgotPasswordSuccess();
            view.showSuccess();
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            // The same exception message is sent to tracking and shown to the user.
            analytics.trackForgotPasswordError(exception.getMessage());
            view.showError(exception.getMessage());
        }
    }
}
