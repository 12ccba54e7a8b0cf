/*
 * Gives each availability state a one-letter flag and builds a table once, when the class loads,
 * for looking up a state by its flag.
 */
package com.miretec.webservice.model.menu;

import java.util.HashMap;
import java.util.Map;

public enum ItemAvailability {

	AVAILABLE("N"),
	UNAVAILABLE("T"),
	DELETED("S");

	String flag;

	ItemAvailability(String flag) {
		this.flag = flag;
	}

	private static final Map<String, ItemAvailability> lookup
			= new HashMap<String, ItemAvailability>();

	static {
		for (ItemAvailability s : ItemAvailability.values()) {
			lookup.put(s.getFlag(), s);
		}
	}

	/**
	 * Returns null for a flag that is not in the table, and also for a null flag.
	 */
	public static ItemAvailability fromFlag(String flag) {
		return lookup.get(flag);
	}

	public String getFlag() {
		return flag;
	}

}
