package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Interface which represents the change password screen's view.
 */
public interface AccountSettingsView extends BaseView {

	void showLoading();

	void showMessage(final String message);

	void hideLoading();

	void showSaveSuccess();

	void clearPasswordFields();

	void openForgotPassword();
}
