/*
 * Serializable type holding nothing but its fixed serial version identifier.
 */
package com.miretec.webservice.model.content;

import java.io.Serializable;

/**
 * The discovery list a discovery content points to.
 */
public class Discovery implements Serializable {

	private static final long serialVersionUID = 1L;
}
