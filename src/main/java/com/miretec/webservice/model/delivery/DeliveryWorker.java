/*
 * Serializable type with no fields beyond a fixed serial version identifier.
 */
package com.miretec.webservice.model.delivery;

import java.io.Serializable;

/**
 * The courier assigned to a delivery order.
 */
public class DeliveryWorker implements Serializable {

	private static final long serialVersionUID = 1L;
}
