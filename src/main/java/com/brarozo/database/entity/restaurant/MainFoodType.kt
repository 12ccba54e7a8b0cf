/*
 * Immutable record of a food type's code, description and name, compared by value.
 */
package com.brarozo.database.entity.restaurant

data class MainFoodType(val code: String, val description: String, val name: String)
