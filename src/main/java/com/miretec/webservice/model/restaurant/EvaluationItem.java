/*
 * Serializable bean pairing an evaluation criterion with a grade and a count, each settable and
 * possibly null.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;

public class EvaluationItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private EvaluationCriteria evaluationCriteria;
	/**
	 * Boxed types let grade and count stay null until set; unboxing an unset one throws
	 * NullPointerException.
	 */
	private Double grade;
	private Integer count;
	public EvaluationCriteria getEvaluationCriteria() {
		return evaluationCriteria;
	}
	public void setEvaluationCriteria(EvaluationCriteria evaluationCriteria) {
		this.evaluationCriteria = evaluationCriteria;
	}
	public Double getGrade() {
		return grade;
	}
	public void setGrade(Double grade) {
		this.grade = grade;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}

}
