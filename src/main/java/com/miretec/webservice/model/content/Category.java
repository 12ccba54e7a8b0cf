/*
 * Maps three content categories to fixed int codes; getFromCode scans values() and returns the
 * match, or throws IllegalArgumentException for any other code, such as 3.
 */
package com.miretec.webservice.model.content;

public enum Category {
	
	HOME(0), 
	NAVIGATION(1), 
	QUICK_FILTER(2);
	
	private int code;
	
	Category(int code) {
		this.setCode(code);
	}
	
	public static Category getFromCode(int code) 
			throws IllegalArgumentException {
		for(Category c: Category.values()) {			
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
