/*
 * Read-only serializable record of a complement group, its bounds, its order value and its items.
 */
package com.miretec.webservice.model.menu;

import com.miretec.webservice.model.order.GarnishItemOrder;

import java.io.Serializable;
import java.util.List;

/**
 * A complement group of a menu item; min and max bound how many of its items are picked.
 */
public class Garnish implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	/**
	 * Integer, not int, so a missing bound is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer min;
	private Integer max;
	/**
	 * Named order like min and max, but kept as an Integer that may be null.
	 */
	private Integer order;
	/**
	 * Items use the order package's GarnishItemOrder type; the getter returns the list as stored.
	 */
	private List<GarnishItemOrder> garnishItens;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Integer getMin() {
		return min;
	}

	public Integer getMax() {
		return max;
	}

	public Integer getOrder() {
		return order;
	}

	public List<GarnishItemOrder> getGarnishItens() {
		return garnishItens;
	}
}
