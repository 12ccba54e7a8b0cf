/*
 * Immutable serializable record of one change, set once through the constructor.
 */
package com.miretec.webservice.model.log;

import java.io.Serializable;

/**
 * One entry of a change log: a key whose value was added, removed or changed.
 */
public class LogChange implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Tells which of the old and new values are meaningful for this entry.
	 */
	public enum ChangeType {
		ADD, REMOVE, VALUE
	}

	private String key;
	private ChangeType type;
	/**
	 * Typed as Object, so serializing the entry throws NotSerializableException if a value is not
	 * itself Serializable.
	 */
	private Object oldValue;
	private Object newValue;

	/**
	 * No check that the type matches which values are given.
	 */
	public LogChange(String key, ChangeType type, Object oldValue, Object newValue) {
		this.key = key;
		this.type = type;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getKey() {
		return key;
	}

	public ChangeType getType() {
		return type;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
