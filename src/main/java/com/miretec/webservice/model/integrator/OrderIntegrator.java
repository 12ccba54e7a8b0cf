/*
 * Mutable pair of an order code and an IntegratorStatus; there are no checks, so either field may
 * be null until set.
 */
package com.miretec.webservice.model.integrator;

public class OrderIntegrator {
	
	private String orderCode;
	private IntegratorStatus status;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public IntegratorStatus getStatus() {
		return status;
	}

	public void setStatus(IntegratorStatus status) {
		this.status = status;
	}

}
