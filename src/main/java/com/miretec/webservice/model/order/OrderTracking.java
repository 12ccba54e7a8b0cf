/*
 * Serializable latitude and longitude held as BigDecimal; with only getters, code here can read
 * the position but not change it.
 */
package com.miretec.webservice.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Last known position of the courier of an order.
 */
public class OrderTracking implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal latitude;
	private BigDecimal longitude;

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}
}
