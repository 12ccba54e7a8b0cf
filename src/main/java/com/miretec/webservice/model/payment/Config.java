/*
 * Shares the setting key string for the payment maximum change.
 */
package com.miretec.webservice.model.payment;

public class Config {
	public static final String KEY_PAYMENT_MAX_CHANGE = "PAYMENT.MAX.CHANGE";
}
