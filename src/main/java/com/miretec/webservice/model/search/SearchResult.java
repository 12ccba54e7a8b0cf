/*
 * Read-only search hit: type, restaurant and dish are exposed through getters only.
 */
package com.miretec.webservice.model.search;

import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.restaurant.Restaurant;

import java.io.Serializable;

/**
 * One search hit: a restaurant, or a dish with its restaurant.
 */
public class SearchResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The type is the field to branch on; nothing here forces restaurant or dish to be set to
	 * match it.
	 */
	private SearchResultType type;
	private Restaurant restaurant;
	private ItemMenu dish;

	public SearchResultType getType() {
		return type;
	}

	public Restaurant getRestaurant() {
		return restaurant;
	}

	public ItemMenu getDish() {
		return dish;
	}
}
