/*
 * Interface used only to hold two string key constants; implementing it adds no methods.
 */
package com.miretec.webservice.model.account;

public interface Config {

	public static final String KEY_USE_RESTAURANT_SECUNDARY_RECEPTION_ACCOUNT = "KEY_USE_RESTAURANT_SECUNDARY_RECEPTION_ACCOUNT";

	public static final String KEY_CAN_PAY_WITH_PAYPAL = "CAN_PAY_WITH_PAYPAL";

}
