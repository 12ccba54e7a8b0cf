/*
 * Four tag kinds with no data; reordering them changes ordinal().
 */
package com.miretec.webservice.model.util;

public enum TagType {
	PARTNER_CODE,
	POS_CODE,
	CUISINE, 
	MANUAL
}
