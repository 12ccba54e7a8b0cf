/*
 * Holds only constant key names, in dotted SECTION.NAME text, for settings looked up elsewhere.
 * The class has no state or methods, so a key works only if its text exactly matches the name the
 * lookup uses.
 */
package com.miretec.webservice.model.country;

public class Config {
	
	
	public static final String KEY_SEARCH_LOCATION_FIELDS = "SEARCH.LOCATION.FIELDS";
	public static final String KEY_VALIDATION_PHONE_REGEX = "VALIDATION.PHONE.REGEX";
	public static final String KEY_DISPLAY_PHONE_AREA_CODE = "DISPLAY.PHONE.LOCAL_AREA_CODE";
	public static final String KEY_EXTERNAL_LOCATION_SEARCH = "LOCATION.LIST.API.SEARCH";
	public static final String KEY_NEW_RANKING_ENABLED = "RESTAURANT.NEW_RANKING_ENABLED";
	public static final String KEY_NEW_RANKING_AB_TEST_ENABLED = "RESTAURANT.NEW_RANKING_AB_TEST_ENABLED";
	public static final String KEY_PROMO_QTD_MAX_REGULAR_POR_REST = "PROMO.QTD_MAX_REGULAR_POR_REST";
	public static final String KEY_PROMO_QTD_MAX_BEMVINDOS_POR_REST = "PROMO.QTD_MAX_BEMVINDOS_POR_REST";
	public static final String KEY_PROMO_QTD_MAX_BEMVINDOS = "PROMO.QTD_MAX_BEMVINDOS";
	public static final String KEY_PROMO_QTD_TOTAL = "PROMO.QTD_TOTAL";

}
