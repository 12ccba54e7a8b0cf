/*
 * Pairs each order data type constant with a text code, finds constants by that code and selects
 * the tracking ones.
 */
package com.miretec.webservice.model.order;

import java.util.ArrayList;
import java.util.List;

public enum OrderDataType {
    ORDER_OFFLINE("OFFLINE"),
    RESTAURANT_POSITION("POSICAO"),
    RESTAURANT_QUANTITY("QTD_RESTAURANTE"),
    TRACKING_LAT("TRACKING_LAT"),
    TRACKING_LON("TRACKING_LON"),
    TRACKING_DELIVERYMAN_NAME("TRACKING_DELIVERYMAN_NAME"),
    TRACKING_DELIVERYMAN_PHONE("TRACKING_DELIVERYMAN_PHONE"),
    TRACKING_DATE("TRACKING_DATE");
	
	private String code;
	
	OrderDataType(String code){
		setCode(code);
	}
	
	/**
	 * Exact, case-sensitive match over values() in declaration order. An unknown code or null
	 * throws IllegalArgumentException instead of returning null.
	 */
	public static OrderDataType getFromCode(String code) throws IllegalArgumentException{
		for(OrderDataType odt : OrderDataType.values()){
			if(odt.getCode().equals(code)){
				return odt;
			}
		}
		throw new IllegalArgumentException("code -" + code + "- not found");
	}

	public String getCode() {
		return code;
	}

	/**
	 * The code lives on a shared enum constant, so setCode changes what getFromCode and
	 * getTrackingTypes match for every caller.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * Returns a new list of the constants whose code contains TRACKING, which are the five
	 * TRACKING_ constants in declaration order.
	 */
	public static List<OrderDataType> getTrackingTypes(){
		List<OrderDataType> trackingTypes = new ArrayList<OrderDataType>();
		
		for(OrderDataType odt : OrderDataType.values()){
			if(odt.getCode().contains("TRACKING")){
				trackingTypes.add(odt);
			}
		}
		return trackingTypes;
	}
	
	
}
