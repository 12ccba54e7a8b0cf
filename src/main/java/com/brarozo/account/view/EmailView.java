package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

/**
 * Interface which represents the web page screen's view.
 */
public interface EmailView extends BaseView {

	void showTitle(final String title);

	void loadUrl(final String url);
}
