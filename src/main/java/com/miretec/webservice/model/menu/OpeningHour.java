/*
 * Serializable record of opening and closing time for one day, with setters for each field.
 */
package com.miretec.webservice.model.menu;

import java.io.Serializable;
import java.util.Date;

/**
 * Opening and closing time on one day of the week.
 */
public class OpeningHour implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The day is a String here, while the restaurant package's OpeningHour takes an int day
	 * constant.
	 */
	private String dayOfWeek;
	private Date openingTime;
	private Date closingTime;

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public Date getOpeningTime() {
		return openingTime;
	}

	/**
	 * The setters store the Date references as given, so later changes to those Date objects show
	 * up here.
	 */
	public void setOpeningTime(Date openingTime) {
		this.openingTime = openingTime;
	}

	public Date getClosingTime() {
		return closingTime;
	}

	public void setClosingTime(Date closingTime) {
		this.closingTime = closingTime;
	}
}
