/*
 * Serializable status step read as a code and a Date, plus the Status enum that maps those codes
 * to named steps.
 */
package com.miretec.webservice.model.order;

import java.io.Serializable;
import java.util.Date;

/**
 * One step of an order's status history.
 */
public class StatusOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private Date date;

	public String getCode() {
		return code;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * The steps an order goes through, each with the code the server sends for it.
	 */
	public enum Status {
		APPROVED("AGE"),
		CONFIRMED("CFM"),
		GOING_TO_RESTAURANT("DPC"),
		ARRIVED_AT_RESTAURANT("DRE"),
		READY_FOR_DELIVERY("COL"),
		GOING_TO_CUSTOMER("DCL"),
		ARRIVED_AT_CUSTOMER("NCL"),
		CONCLUDED("CON"),
		CANCELLED("CAN");

		private String code;

		Status(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * An unknown code returns null.
		 */
		public static Status fromCode(String code) {
			// Linear, case-sensitive scan: "CFM" gives CONFIRMED and "cfm" gives null. A null code
			// matches nothing because equals is called on the stored code.
			for (Status status : Status.values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}
	}

}
