/*
 * Defines what the order details screen must support: an order, optionally with its rating, a
 * rating alone, a loading state and an error state.
 */
package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;

/**
 * Interface which represents the order details screen's view.
 */
public interface OrderDetailView extends BaseView {

	void showOrder(Order order);

	void showOrderWithRating(final Order order, final Integer rating);

	void showRating(final Integer rating);

	void showLoading();

	void hideLoading();

	void showError();
}
