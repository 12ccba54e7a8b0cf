/*
 * Interface with no members, implemented by RestaurantFavorite.
 */
package com.brarozo.database.entity.restaurant

interface SessionFavorite
