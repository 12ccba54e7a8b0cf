/*
 * Maps restaurant status codes to enum constants, each carrying a short code and two flags,
 * indActive and indIndisp. All static helpers resolve their input through one case-insensitive
 * lookup by code and then read a property of the constant found.
 */
package com.miretec.webservice.model.restaurant;

public enum RestaurantStatus {
	
	/**
	 * Arguments are code, indActive and indIndisp. Only INACTIVE_CHURN has indActive false, and
	 * only ACTIVE has indIndisp false.
	 */
	ACTIVE("A",true,false),
	WAITING_ACTIVATION("AA",true,true),
	INACTIVE_FOR_UPDATE("IA",true,true),
	INACTIVE_CHURN("IC",false,true),
	INACTIVE_BY_FINANCIAL("IF",true,true),
	INACTIVE_BY_INTEGRATION("II",true,true),
	INACTIVE_BY_RESTAURANT("IR",true,true),
	INACTIVE_NO_CONNECTION("IS",true,true),
	INACTIVE_TEMPORARILY("IT",true,true);
	

	private String code;
	private Boolean indActive;
	private Boolean indIndisp;
	
	private RestaurantStatus(String code, Boolean indActive, Boolean indIndisp) {
		this.code = code;
		this.indActive = indActive;
		this.indIndisp = indIndisp;
	}
	
	/**
	 * Returns null for an unknown or null code; matching ignores case, so "ia" resolves to
	 * INACTIVE_FOR_UPDATE.
	 */
	public static RestaurantStatus get(String restaurantStatusCode) {
		return getStatusByCode(restaurantStatusCode);
	}

	/**
	 * A null status throws NullPointerException on status.getCode(); for any constant, the result
	 * is that constant's own code.
	 */
	public static String getCode(RestaurantStatus status) {
		return getStatusByCode(status.getCode()).getCode();
	}

	/**
	 * Normalizes case, so "it" returns "IT". An unmapped code makes the lookup return null, and
	 * the chained getCode() then throws NullPointerException; the four other String-based and
	 * enum-based helpers behave the same way.
	 */
	public static String getCode(String restaurantStatusCode) {
		return getStatusByCode(restaurantStatusCode).getCode();
	}
	
	public static Boolean getIndActive(RestaurantStatus status) {
		return getStatusByCode(status.getCode()).getIndActive();
	}

	public static Boolean getIndActive(String restaurantStatusCode) {
		return getStatusByCode(restaurantStatusCode).getIndActive();
	}
	
	public static Boolean getIndIndisp(RestaurantStatus status) {
		return getStatusByCode(status.getCode()).getIndIndisp();
	}
	
	public static Boolean getIndIndisp(String restaurantStatusCode) {
		return getStatusByCode(restaurantStatusCode).getIndIndisp();
	}
	
	/**
	 * Linear scan over all nine constants, returning the first whose code matches when case is
	 * ignored. Because the codes are unique, at most one constant can match; a null argument never
	 * matches, since equalsIgnoreCase(null) is false.
	 */
	private static RestaurantStatus getStatusByCode(String restaurantStatusCode) {
		for (RestaurantStatus restaurantStatus : RestaurantStatus.values()) {
			if (restaurantStatus.getCode().equalsIgnoreCase(restaurantStatusCode)) {
				return restaurantStatus;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public Boolean getIndActive() {
		return indActive;
	}

	public Boolean getIndIndisp() {
		return indIndisp;
	}
	
}
