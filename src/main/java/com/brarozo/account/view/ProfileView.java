package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.account.model.EditableAccount;

/**
 * Interface which represents the profile screen's view.
 */
public interface ProfileView extends BaseView {

	/**
	 * Shown before any data load or save starts; paired with hideLoading.
	 */
	void showLoading();

	void showAccount(final EditableAccount editableAccount);

	void showMessage(final String message);

	void hideLoading();

	void showSaveSuccess();

	void showSaveError();

	/**
	 * Checked before saving; showValidationError reports a failed check.
	 */
	boolean isFormValid();

	void showValidationError();

	void finish();
}
