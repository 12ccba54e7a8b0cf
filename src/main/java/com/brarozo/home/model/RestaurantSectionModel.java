/*
 * Pairs a discovery status with the list of discovery items that belong to it.
 */
package com.brarozo.home.model;

import java.util.List;

public class RestaurantSectionModel {
    public DiscoveryEntity status;
    public List<DiscoveryItemEntity> items;
}
