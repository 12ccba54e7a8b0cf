/*
 * Sends a password change in a background task. changePassword wraps the given
 * DeletionConfirmation in a task that shows a loading state and passes it to the account service.
 * On success the task tracks the event, hides loading, reports success and clears the password
 * fields. On a business error it tracks the error message, hides loading and shows the message.
 * The login tracker is fixed at construction from BusinessHolder.getDelivery, while the executor
 * and service fields stay null until set through the injector, so injection must come before
 * changePassword.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.account.model.DeletionConfirmation;
import com.brarozo.account.view.AccountSettingsView;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.login.facebook.AccountUseCases;

/**
 * Presenter for the password change; the login tracker comes in through create, while the executor
 * and service are injected.
 */
public final class AccountRemovalPresenter extends BasePresenter<AccountSettingsView> {

    BackgroundTaskExecutor taskExecutor;

    private final LoginTracker analytics;
    AccountUseCases accountService;

    public static AccountRemovalPresenter create(AccountSettingsView view) {
        return new AccountRemovalPresenter(view, BusinessHolder.getDelivery());
    }

    private AccountRemovalPresenter(AccountSettingsView view, LoginTracker tracker) {
        super(view);
        this.analytics = tracker;
    }

    public void changePassword(DeletionConfirmation account) {
        taskExecutor.executeTask(new AccountRemovalTask(account));
    }

    public void openForgotPassword() {
        view.openForgotPassword();
    }

    /**
     * Changes the password in the background; the DeletionConfirmation is given to the service
     * unchecked, without calling matches.
     */
    private class AccountRemovalTask extends BackgroundTask {

        private final DeletionConfirmation account;

        AccountRemovalTask(DeletionConfirmation account) {
            this.account = account;
        }

        @Override
        public void onPreExecute() {
            view.showLoading();
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return sendPasswordChange();
        }

        /**
         * Returns null only to fit onRun's signature; the result carries no data, and the cast in
         * onSuccess works on that null.
         */
        public Void sendPasswordChange() throws GeneralBusinessErrorException {
            accountService.changePassword(account);
            return null;
        }

        @Override
        public void onSuccess(Object done) {
            handlePasswordChanged((Void) done);
        }

        public void handlePasswordChanged(Void done) {
            analytics.trackPasswordChangeSuccess();
            view.hideLoading();
            view.showSaveSuccess();
            // Fields are cleared only on the success path; on error they are left as entered.
            view.clearPasswordFields();
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            analytics.trackPasswordChangeError(exception.getMessage());
            view.hideLoading();
            view.showMessage(exception.getMessage());
        }
    }
}
