/*
 * Four constants naming the scopes over which a customer's orders can be counted.
 */
package com.miretec.webservice.model.account;

public enum CustomerOrderCount {
	GENERAL,
	BY_RESTAURANT,
	BY_COMPANY_GROUP,
	BY_RESTAURANT_AND_COMPANY_GROUP;
}
