/*
 * Read-only serializable record of a state's name and codes.
 */
package com.miretec.webservice.model.location;

import java.io.Serializable;

/**
 * A state of a country, as listed by the address service.
 */
public class State implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No setter or constructor sets these fields in this class, so they stay null unless filled
	 * from outside, for example by deserialization.
	 */
	private String name;
	private String stateCode;
	private String countryCode;

	public String getName() {
		return name;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
