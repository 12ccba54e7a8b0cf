package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Interface which represents the email editing screen's view.
 */
public interface EmailView extends BaseView {

	void showMessage(final String message);

	/**
	 * Fills the email field with the given value.
	 */
	void setEmail(final String email);
}
