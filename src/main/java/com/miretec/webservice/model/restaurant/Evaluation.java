/*
 * Serializable evaluation of one order: the order number it refers to, a free-text comment and a
 * list of EvaluationItem grades, all held as plain fields.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's evaluation of an order.
 */
public class Evaluation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long orderNumber;
	private String comment;
	/**
	 * Stored as given to the setter; it is null until set, not an empty list.
	 */
	private List<EvaluationItem> evaluationItens;

	public Long getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Long orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<EvaluationItem> getEvaluationItens() {
		return evaluationItens;
	}

	public void setEvaluationItens(List<EvaluationItem> evaluationItens) {
		this.evaluationItens = evaluationItens;
	}
}
