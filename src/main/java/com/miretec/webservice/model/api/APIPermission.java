/*
 * Serializable type with no state beyond its fixed serial version identifier.
 */
package com.miretec.webservice.model.api;

import java.io.Serializable;

/**
 * A permission granted to an API credential.
 */
public class APIPermission implements Serializable {

	private static final long serialVersionUID = 1L;
}
