/*
 * Mutable pair of an order code and an OldIntegratorStatus; there are no checks, and either field
 * may be null.
 */
package com.miretec.webservice.model.integrator;

public class OldOrderIntegrator {
	
	private String orderCode;
	private OldIntegratorStatus status;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public OldIntegratorStatus getStatus() {
		return status;
	}

	public void setStatus(OldIntegratorStatus status) {
		this.status = status;
	}

}
