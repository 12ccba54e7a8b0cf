/*
 * Static conversion helpers around one shared ObjectMapper. toJson and fromJson convert between
 * objects and JSON text, while parseObject and parseList convert values already sitting in a map
 * into typed models.
 */
package com.miretec.webservice.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the models out of the data of a JSONResponse and writes them as JSON. Unknown properties
 * are ignored.
 */
public final class ResponseParser {

	/**
	 * A configured ObjectMapper is thread-safe, so one static instance serves every caller.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private ResponseParser() {
	}

	/**
	 * Null when the object can't be written.
	 */
	public static String toJson(Object object) {
		try {
			return MAPPER.writeValueAsString(object);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Null when the text is not JSON of that type.
	 */
	public static <T> T fromJson(String json, Class<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The value under key converted to type; null when the data or the key is absent.
	 */
	public static <T> T parseObject(String key, Class<T> type, Map<String, Object> data) {
		// A missing key gives null through convertValue, but a value of the wrong shape throws
		// IllegalArgumentException instead of returning null.
		return data == null ? null : MAPPER.convertValue(data.get(key), type);
	}

	/**
	 * The list under key with each element converted to type; empty when the data or the key is
	 * absent.
	 */
	public static <T> List<T> parseList(String key, Class<T> type, Map<String, Object> data) {
		if (data == null || data.get(key) == null) {
			return new ArrayList<>();
		}
		// The collection type keeps the element class at runtime, so each map in the list becomes
		// a T rather than a LinkedHashMap.
		return MAPPER.convertValue(data.get(key), MAPPER.getTypeFactory().constructCollectionType(List.class, type));
	}
}
