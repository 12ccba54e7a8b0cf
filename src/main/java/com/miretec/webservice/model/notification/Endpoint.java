/*
 * Serializable type with no fields of its own beyond the serialization version.
 */
package com.miretec.webservice.model.notification;

import java.io.Serializable;

/**
 * The endpoint a notification subscription is delivered to.
 */
public class Endpoint implements Serializable {

	private static final long serialVersionUID = 1L;
}
