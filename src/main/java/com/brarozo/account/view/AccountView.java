package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.account.Account;

/**
 * Screen that show information about the user's account.
 */
public interface AccountView extends BaseView {

	void showLoading();

	/**
	 * Address parts are passed separately so the view builds its own text.
	 */
	void showAddressInfo(final int number, final String street, final String city);

	void showAccount(final Account account);

	/**
	 * Drives the pull-to-refresh indicator, kept apart from the full-screen loading state.
	 */
	void setRefreshing(final boolean refreshing);

	void hideLoading();

	void showEmptyState();

	void showError();

	void showLogoutOption();

	void showContent();

	void showPlaceholder();

	void finish();
}
