/*
 * Pairs one matching dish with the restaurant that offers it.
 */
package com.brarozo.restaurant.data

data class DishSearchResult(val restaurant: Restaurant, val dishItem: DishItem)
