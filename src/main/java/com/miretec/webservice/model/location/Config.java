/*
 * Declares string constants that name settings to look up, grouped by key prefix: address lookup,
 * similarity and number ranges, call-center switching, address complement, discovery, extranet
 * display, and TTS account and phone keys.
 */
package com.miretec.webservice.model.location;

public class Config {

	public static final String LOCATION_REMOVE_ADDRESS_TYPE = "LOCATION.REMOVE_ADDRESS_TYPE";
	public static final String LOCATION_IGNORE_LOCATION_CHECK = "LOCATION.IGNORE_LOCATION_CHECK";
	public static final String LOCATION_WITH_SIMILARITY = "LOCATION.WITH_SIMILARITY";
	public static final String LOCATION_INSERT_NUMBER_RANGE = "LOCATION.INSERT.NUMBER_RANGE";

	/**
	 * The call-center group also holds start and close times and order quantities for turning on
	 * and off.
	 */
	public static final String CALLCENTER_ENABLED = "CALLCENTER.ENABLED";
	public static final String CALLCENTER_EMAIL_TO = "CALLCENTER.EMAIL_TO";
	public static final String CALLCENTER_EMAIL_FROM = "CALLCENTER.EMAIL_FROM";
	public static final String CALLCENTER_TIME_START = "CALLCENTER.TIME_START";
	public static final String CALLCENTER_TIME_CLOSE = "CALLCENTER.TIME_CLOSE";
	public static final String CALLCENTER_QUANTITY_ORDERS_TURN_ON = "CALLCENTER.QUANTITY_ORDERS_TURN_ON";
	public static final String CALLCENTER_QUANTITY_ORDERS_TURN_OFF = "CALLCENTER.QUANTITY_ORDERS_TURN_OFF";
	public static final String CALLCENTER_SHOULD_DISABLE_CALL_CENTER_AUTOMATICALLY = "CALLCENTER.SHOULD_DISABLE_CALL_CENTER_AUTOMATICALLY";

	/**
	 * The key text ends in ALWAYS_REQUIREDCOMPL rather than the constant's full name, so lookups
	 * must go through the constant and not a retyped string.
	 */
	public static final String ADDRESS_ALWAYS_REQUIREDCOMPLEMENT = "ADDRESS.ALWAYS_REQUIREDCOMPL";

	public static final String DISCOVERY_ENABLED = "DISCOVERY.ENABLED";

	public static final String KEY_DISPLAY_EXTRANET_INACTIVE_CITIES = "DISPLAY.EXTRANET_INACTIVE_CITIES";

	/**
	 * These keys only name where the account values are kept; no values are held here.
	 */
	public static final String TTS_TWILIO_ACCOUNT_SID = "TTS.TWILIO.ACCOUNT_SID";
	public static final String TTS_TWILIO_AUTH_TOKEN = "TTS.TWILIO.AUTH_TOKEN";
	public static final String TTS_TWILIO_ORIGIN_PHONE = "TTS.TWILIO.ORIGIN_PHONE";
}
