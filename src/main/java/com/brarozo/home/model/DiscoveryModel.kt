/*
 * Groups a discovery entity with the restaurant detail models listed under it.
 */
package com.brarozo.home.model

class DiscoveryModel(
    val entity: DiscoveryEntity,
    val items: List<RestaurantDetailModel>
)
