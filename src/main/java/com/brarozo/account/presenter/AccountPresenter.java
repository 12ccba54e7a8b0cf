/*
 * Drives the profile editing screen: on creation it records a screen event and fills the view with
 * the current account from the injected service. Saving hands the edited account to a background
 * task that shows a saving state and sends the update. On success it redisplays the account the
 * service returned; on a business error it hides the indicator and shows the exception message. A
 * user-driven exit is held back while the view reports unsaved changes, so the view can ask about
 * discarding them. The three package-private fields are set from outside through the matching
 * injector and must be in place before onCreate or save runs.
 */
package com.brarozo.account.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.account.model.EditableAccount;
import com.brarozo.account.view.ProfileView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

public final class AccountPresenter extends BasePresenter<ProfileView> {

    BackgroundTaskExecutor taskExecutor;
    AccountUseCases accountService;
    AnalyticsTracker analytics;

    public static AccountPresenter create(ProfileView view) {
        return new AccountPresenter(view);
    }

    private AccountPresenter(ProfileView view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        analytics.showRegistrationData();
        view.showAccount(accountService.getAccount());
    }

    public void save(EditableAccount account) {
        taskExecutor.executeTask(new AccountLoadTask(account));
    }

    public void openChangePassword() {
        view.openChangePassword();
    }

    @Override
    public boolean onFinishingByUserAction() {
        if (view.hasChanges()) {
            view.confirmDiscardChanges();
            // Returning false keeps the screen open; close finishes the view directly, without
            // this check.
            return false;
        }
        return super.onFinishingByUserAction();
    }

    public void close() {
        view.finish();
    }

    private class AccountLoadTask extends BackgroundTask {

        private final EditableAccount account;

        AccountLoadTask(EditableAccount account) {
            this.account = account;
        }

        @Override
        public void onPreExecute() {
            view.showSaving();
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return saveAccount();
        }

        public EditableAccount saveAccount() throws GeneralBusinessErrorException {
            return accountService.updateAccount(account);
        }

        @Override
        public void onSuccess(Object result) {
            // The cast relies on onRun returning the EditableAccount that updateAccount gave back.
            onAccountSaved((EditableAccount) result);
        }

        public void onAccountSaved(EditableAccount account) {
            // The saving indicator is hidden and the success message shown, and after them the
            // account the service returned.
            view.hideSaving();
            view.showSaveSuccess();
            view.showAccount(account);
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.hideSaving();
            view.showMessage(exception.getMessage());
        }
    }
}
