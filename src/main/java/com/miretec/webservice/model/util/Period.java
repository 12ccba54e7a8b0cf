package com.miretec.webservice.model.util;

import java.io.Serializable;

/**
 * A date range an order filter is limited to.
 */
public class Period implements Serializable {

	private static final long serialVersionUID = 1L;
}
