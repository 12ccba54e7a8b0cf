/*
 * Serializable type that holds nothing but its serialization version number.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;

/**
 * A restaurant suggested by a customer.
 */
public class RestaurantSuggestion implements Serializable {

	private static final long serialVersionUID = 1L;
}
