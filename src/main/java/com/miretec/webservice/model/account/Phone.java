/*
 * Serializable phone record; both parts use wrapper types, so either can be null.
 */
package com.miretec.webservice.model.account;

import java.io.Serializable;

/**
 * A customer phone: area code and number.
 */
public class Phone implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer areaCode;
	/**
	 * Stored as a Long, so any leading zeros of the number are not kept.
	 */
	private Long phone;

	public Integer getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(Integer areaCode) {
		this.areaCode = areaCode;
	}

	public Long getPhone() {
		return phone;
	}

	public void setPhone(Long phone) {
		this.phone = phone;
	}
}
