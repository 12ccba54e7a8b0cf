/*
 * Serializable type whose only member is its fixed serial version identifier.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;

/**
 * The billing entry a service entry belongs to.
 */
public class Entry implements Serializable {

	private static final long serialVersionUID = 1L;
}
