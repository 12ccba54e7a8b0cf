/*
 * Serializable name and description; only name has a setter, so description can be read but not
 * changed by code here.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;

/**
 * A cuisine a restaurant serves.
 */
public class FoodType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}
}
