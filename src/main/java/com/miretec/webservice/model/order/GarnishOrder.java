/*
 * Serializable group of chosen complement options for one ordered item, with a code, a name, an
 * Integer position and its GarnishItemOrder list.
 */
package com.miretec.webservice.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * The complement group chosen for an ordered item.
 */
public class GarnishOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private Integer order;
	/**
	 * The setter keeps the given list itself, so later changes to that list show through
	 * getGarnishItens; it is null until set.
	 */
	private List<GarnishItemOrder> garnishItens;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public List<GarnishItemOrder> getGarnishItens() {
		return garnishItens;
	}

	public void setGarnishItens(List<GarnishItemOrder> garnishItens) {
		this.garnishItens = garnishItens;
	}
}
