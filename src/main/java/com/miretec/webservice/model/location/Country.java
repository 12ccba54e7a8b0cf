/*
 * Serializable type whose only member is its fixed serial version identifier.
 */
package com.miretec.webservice.model.location;

import java.io.Serializable;

/**
 * A country an API credential is enabled for.
 */
public class Country implements Serializable {

	private static final long serialVersionUID = 1L;
}
