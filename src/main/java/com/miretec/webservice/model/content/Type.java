/*
 * Maps restaurant, dish and list content kinds to codes 0, 1 and 2; getFromCode scans values() and
 * throws IllegalArgumentException for any other code.
 */
package com.miretec.webservice.model.content;

public enum Type {
	
	RESTAURANT(0), 
	DISH(1), 
	LIST(2);
	
	private int code;
	
	Type(int code) {
		this.setCode(code);
	}
	
	public static Type getFromCode(int code) 
			throws IllegalArgumentException {
		for(Type c: Type.values()) {			
			if (c.getCode() == code) {
				return c;
			}
		}
		throw new IllegalArgumentException("code -"+code+"- not found");
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
