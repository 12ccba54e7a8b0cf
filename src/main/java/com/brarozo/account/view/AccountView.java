package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.account.Account;

/**
 * Screen that show information about the user's account.
 */
public interface AccountView extends BaseView {

	void showLoggedOut();

	/**
	 * The title is passed as a string resource id for the view to resolve.
	 */
	void openWebPage(final int titleResId, final String url, final String screenName);

	void showAccount(final Account account);

	/**
	 * Sets the notifications switch from code, not as a change made by the user.
	 */
	void setNotificationsChecked(final boolean checked);

	void openAccountInfo();

	void openLogin();

	void openChooseAddress();

	void openOrderHistory();

	void showNotificationsLoading();

	void hideNotificationsLoading();

	void finish();
}
