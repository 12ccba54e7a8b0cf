/*
 * Names six evaluation kinds; declaration order fixes each ordinal.
 */
package com.miretec.webservice.model.evaluation;

public enum Type {

	NPS,
	RATING,
	BINARY,
	CHOICE,
	TEXT,
	CALL

}
