/*
 * Declares string constants that name settings to look up: the domain name, e-mail sender details
 * and customer-token subject, and whether delivery fees count in minimum-order checks.
 */
package com.miretec.webservice.model.domain;

public class Config {

	public static final String KEY_DOMAIN_NAME = "DOMAIN_NAME";

	public static final String KEY_EMAIL_SENDER = "EMAIL.SENDER";
	public static final String KEY_EMAIL_FROM_NAME = "EMAIL.FROM_NAME";
	public static final String KEY_EMAIL_FROM_EMAIL = "EMAIL.FROM_EMAIL";
	public static final String KEY_EMAIL_TITLE_CUSTOMER_TOKEN = "EMAIL.TITLE.CUSTOMER_TOKEN";

	public static final String KEY_ORDER_IGNORE_DELIVERYFEE_ON_VALIDATE_MINIMUMORDER =
			"ORDER.VALIDATE.IGNORE_DELIVERYFEE_ON_VALIDATE_MINIMUMORDER";
}
