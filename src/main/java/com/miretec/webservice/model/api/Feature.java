/*
 * Four feature flags; get() matches a name ignoring case and returns null when nothing matches,
 * null input included.
 */
package com.miretec.webservice.model.api;

public enum Feature {

	PAYPAL,
	REGION_KML,
	EVALUATION_1_2,
	
	CUSTOMER_ADDRESS_VALIDATION;
	
	public static Feature get(String featureName) {
		for (Feature f : values()) {
			if (f.name().equalsIgnoreCase(featureName)) {
				return f;
			}
		}
		return null;
	}
}
