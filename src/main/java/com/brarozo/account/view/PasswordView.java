package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Interface which represents the password editing screen's view.
 */
public interface PasswordView extends BaseView {

	/**
	 * Returns the current email input for validation.
	 */
	String getEmail();

	/**
	 * Takes a string resource id, not message text.
	 */
	void showError(final int stringId);

	void showError(final String message);

	void showLoading();

	void showSuccess();
}
