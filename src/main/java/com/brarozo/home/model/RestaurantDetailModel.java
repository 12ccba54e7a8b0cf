/*
 * Holds what a restaurant detail needs: the stored restaurant entity, plus its discovery info, its
 * status and its offer.
 */
package com.brarozo.home.model;

import com.brarozo.database.entity.restaurant.RestaurantEntity;

public class RestaurantDetailModel {
  public RestaurantEntity restaurantEntity;
  public DiscoveryItemEntity restaurantInfo;
  public DiscoveryEntity restaurantStatus;
  public DiscoveryMenuItemEntity offer;
}
