/*
 * Bundles a restaurant entity with its opening hours and its payment types, and each payment type
 * carries its own options.
 */
package com.brarozo.database.model;

import com.brarozo.database.entity.restaurant.OpeningHourEntity;
import com.brarozo.database.entity.restaurant.RestaurantEntity;

import java.util.List;

public class RestaurantModel {

	public RestaurantEntity restaurantEntity;

	public List<OpeningHourEntity> openingHours;

	public List<PaymentTypeModel> paymentTypes;
}
