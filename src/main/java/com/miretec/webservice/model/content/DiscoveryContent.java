package com.miretec.webservice.model.content;

import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.restaurant.Restaurant;

import java.io.Serializable;

/**
 * Holds one discovery entry, which can be a restaurant, a dish or a list, picked by type.
 */
@Deprecated
public class DiscoveryContent implements Serializable {

	private static final long serialVersionUID = 8263640249939042844L;

	private Type type;
	private Restaurant restaurant;
	private ItemMenu dish;
	private Discovery list;

	/**
	 * @return the type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * @return the restaurant
	 */
	public Restaurant getRestaurant() {
		return restaurant;
	}

	/**
	 * @param restaurant the restaurant to set
	 */
	public void setRestaurant(Restaurant restaurant) {
		this.restaurant = restaurant;
	}

	/**
	 * @return the dish
	 */
	public ItemMenu getDish() {
		return dish;
	}

	/**
	 * @param dish the dish to set
	 */
	public void setDish(ItemMenu dish) {
		this.dish = dish;
	}

	/**
	 * @return the list
	 */
	public Discovery getList() {
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(Discovery list) {
		this.list = list;
	}
	
	/**
	 * Get the generated ID (Restaurant ID, followed by the dish code for dishes)
	 * @return the content code, or an empty string without restaurant or type
	 */
	public String getContentCode() {
		// Both restaurant and type are needed to build any code, so without either one the code is
		// "".
		if (restaurant == null || type == null) {
			return "";
		}
		String retorno;
		StringBuilder sb = new StringBuilder();
		// Example: restaurant id 42 gives "42"; a DISH with dish code 7 gives "42-7". A null id
		// gives "null".
		sb.append(String.valueOf(restaurant.getId()));
		// The dish suffix is added only for DISH with a dish set; a dish on any other type is
		// ignored.
		if (type.equals(Type.DISH) && dish != null) {
			sb.append("-");
			sb.append(dish.getCode());
		}
		retorno = sb.toString();
		return retorno;
	}

}
