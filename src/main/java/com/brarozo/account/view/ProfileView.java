package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.account.model.EditableAccount;

/**
 * Interface which represents the profile screen's view.
 */
public interface ProfileView extends BaseView {

	void openChangePassword();

	void showAccount(final EditableAccount editableAccount);

	void showMessage(final String message);

	void showSaving();

	void hideSaving();

	void showSaveSuccess();

	/**
	 * Checked before closing; confirmDiscardChanges asks before the edits are dropped.
	 */
	boolean hasChanges();

	void confirmDiscardChanges();

	void finish();
}
