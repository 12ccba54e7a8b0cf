/*
 * Read-only id and scale type; with no setters, code here can only read them.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;

/**
 * A criterion an order is evaluated on; type is the grade scale, "1-3" or "1-10".
 */
public class EvaluationCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String type;

	public Long getId() {
		return id;
	}

	public String getType() {
		return type;
	}
}
