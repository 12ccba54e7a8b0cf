/*
 * Serializable type with no fields beyond a fixed serial version identifier.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;

/**
 * The order a billing entry item refers to.
 */
public class EntryItemOrder implements Serializable {

	private static final long serialVersionUID = 1L;
}
