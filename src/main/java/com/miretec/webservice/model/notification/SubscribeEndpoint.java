/*
 * Serializable holder of a string value, a subscription flag and an Endpoint, exposed through
 * plain accessors.
 */
package com.miretec.webservice.model.notification;

import java.io.Serializable;

public class SubscribeEndpoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	/**
	 * Boxed Boolean with three states: true, false, or null when it has never been set.
	 */
	private Boolean unsubscribed;

	private Endpoint endpoint;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Boolean getUnsubscribed() {
		return unsubscribed;
	}

	public void setUnsubscribed(Boolean unsubscribed) {
		this.unsubscribed = unsubscribed;
	}

	public Endpoint getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(Endpoint endpoint) {
		this.endpoint = endpoint;
	}

}
