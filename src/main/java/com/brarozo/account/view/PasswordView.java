package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Interface which represents the password editing screen's view.
 */
public interface PasswordView extends BaseView {

	/**
	 * Returns the current password input for validation.
	 */
	String getPassword();

	/**
	 * Takes a string resource id, not message text.
	 */
	void showPasswordError(final int stringId);

	void setPassword(final String password);

	void showLoading();

	void hideLoading();
}
