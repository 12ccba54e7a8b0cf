/*
 * Marks whether a restaurant's delivery fee is a known fixed amount.
 */
package com.brarozo.restaurant.data;

public enum DeliveryFeeType {
  FIXED, DYNAMIC
}
