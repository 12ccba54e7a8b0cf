/*
 * Contract for a screen that shows an order and its restaurant name, runs a rating step with a
 * comment, shows messages and can close.
 */
package com.brarozo.order.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.Order;

public interface OrderView extends BaseView {

	void showOrder(final Order order);

	void showRestaurantName(final String name);

	void showNpsStep();

	void setSelectedRating(int selectedRating);

	int getSelectedRating();

	void showMessage(String message);

	String getComment();

	int getNpsRating();

	void showFillGradeMessage();

	void dismiss();
}
