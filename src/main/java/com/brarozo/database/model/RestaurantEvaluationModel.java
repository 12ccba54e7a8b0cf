/*
 * Wraps a single restaurant evaluation entity in a holder with one public field.
 */
package com.brarozo.database.model;

import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity;

public class RestaurantEvaluationModel {

	public RestaurantEvaluationEntity restaurantEvaluationEntity;
}
