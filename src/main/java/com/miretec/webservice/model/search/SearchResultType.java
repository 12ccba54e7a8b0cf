package com.miretec.webservice.model.search;

/**
 * Enum que representa o tipo do resultado
 *
 */
public enum SearchResultType {
	
	/**
	 * Only these two values exist, so a switch over a result type needs no default branch to stay
	 * exhaustive.
	 */
	RESTAURANT, DISH;

}
