/*
 * Read-only serializable record of a menu category's name and item list.
 */
package com.miretec.webservice.model.menu;

import java.io.Serializable;
import java.util.List;

/**
 * A category of a restaurant menu with its items.
 */
public class CategoryMenu implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The name itens is used as it is; the getter returns the stored list without a copy.
	 */
	private List<ItemMenu> itens;

	public String getName() {
		return name;
	}

	public List<ItemMenu> getItens() {
		return itens;
	}
}
