/*
 * Serializable link between one Restaurant, the ItemOrder lines bought from it and that part's
 * StatusOrder history.
 */
package com.miretec.webservice.model.order;

import com.miretec.webservice.model.restaurant.Restaurant;

import java.io.Serializable;
import java.util.List;

/**
 * The part of an order placed with one restaurant.
 */
public class RestaurantOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private Restaurant restaurant;
	private List<ItemOrder> itens;
	/**
	 * Has a getter but no setter, so callers here can read the status history but not replace it.
	 */
	private List<StatusOrder> status;

	public Restaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(Restaurant restaurant) {
		this.restaurant = restaurant;
	}

	public List<ItemOrder> getItens() {
		return itens;
	}

	public void setItens(List<ItemOrder> itens) {
		this.itens = itens;
	}

	public List<StatusOrder> getStatus() {
		return status;
	}
}
