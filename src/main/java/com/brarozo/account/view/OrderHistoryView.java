package com.brarozo.account.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;

import java.util.List;

/**
 * Interface which represents the order history list screen's view.
 */
public interface OrderHistoryView extends BaseView {

	void showEmptyState();

	void showOrder(Order order);

	void showOrders(final List<Order> orders);

	/**
	 * Shown when the orders could not be loaded.
	 */
	void showError();
}
