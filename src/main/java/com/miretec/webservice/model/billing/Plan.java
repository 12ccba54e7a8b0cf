/*
 * Serializable type whose only member is its fixed serial version identifier.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;

/**
 * The plan a billing contract is signed under.
 */
public class Plan implements Serializable {

	private static final long serialVersionUID = 1L;
}
