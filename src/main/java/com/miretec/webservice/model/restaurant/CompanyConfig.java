package com.miretec.webservice.model.restaurant;

/**
 * Holds the configuration key names used for company-level settings.
 */
public class CompanyConfig {
	
	/**
	 * Flag para aceitar avaliacao por email
	 */
	public static final String ACCEPT_EVALUATION_EMAIL = "EMAIL_AVALIACAO";

	/**
	 * Key for a setting that lets the client address reference be left out.
	 */
	public static final String KEY_IGNORE_MANDATORY_CLIENT_ADDRESS_REFERENCE = "IGNORE_MANDATORY_CLIENT_ADDRESS_REFERENCE";
	
}
