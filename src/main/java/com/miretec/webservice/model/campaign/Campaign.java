/*
 * Serializable type with no state beyond its fixed serial version identifier.
 */
package com.miretec.webservice.model.campaign;

import java.io.Serializable;

/**
 * The campaign applied to an order.
 */
public class Campaign implements Serializable {

	private static final long serialVersionUID = 1L;
}
