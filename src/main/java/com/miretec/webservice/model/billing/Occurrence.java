/*
 * Serializable type holding nothing but its fixed serial version identifier.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;

/**
 * The occurrence a billing entry item was raised for.
 */
public class Occurrence implements Serializable {

	private static final long serialVersionUID = 1L;
}
