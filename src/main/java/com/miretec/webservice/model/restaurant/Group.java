/*
 * Serializable type with no fields beyond its serialization version.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;

/**
 * The group a restaurant belongs to.
 */
public class Group implements Serializable {

	private static final long serialVersionUID = 1L;
}
