/*
 * Key names for order status, number and date, shared as string constants.
 */
package com.miretec.webservice.model.message;

public class PushParametersConstants {

	public static final String ORDER_STATUS = "orderStatus";

	public static final String ORDER_NUMBER = "orderNumber";

	public static final String ORDER_DATE = "orderDate";
}
