/*
 * Serves as the base for objects whose changes are audited. Subclasses supply a key, a name and a
 * map representation. This class serializes that map to JSON, or diffs two such maps into
 * LogChange entries.
 */
package com.miretec.webservice.model.log.Loggable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.miretec.webservice.model.log.LogChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Loggable {

	public abstract String getKey();
	public abstract String getName();
	public abstract  Map<String, Object> getRepresentation();

	public String getObjectJson() {
		try {
			// Creates a new ObjectMapper on each call; a serialization failure prints the stack
			// trace and returns null instead of throwing.
			return new ObjectMapper().writeValueAsString(this.getRepresentation());
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getChangesJson(Loggable loggable) {
		try {
			return new ObjectMapper().writeValueAsString(this.getChanges(loggable));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Treats this as the old state and the argument as the new one; both representations must be
	 * non-null maps.
	 */
	public List<LogChange> getChanges(Loggable loggable) {
		List<LogChange> changes = new ArrayList<>();

		Map<String, Object> oldRep = this.getRepresentation();
		Map<String, Object> newRep = loggable.getRepresentation();

		// first check entries that were removed or changed between old and new loggable
		for (String key : oldRep.keySet()) {
			// A missing key reads as null, so missing and null values count the same, and keys
			// that are null on both sides are skipped.
			if (oldRep.get(key) != null && newRep.get(key) == null) {
				changes.add(new LogChange(key, LogChange.ChangeType.REMOVE, oldRep.get(key), newRep.get(key)));
			} else if (oldRep.get(key) != null && !oldRep.get(key).equals(newRep.get(key))) {
				changes.add(new LogChange(key, LogChange.ChangeType.VALUE, oldRep.get(key), newRep.get(key)));
			}
		}

		// next check for entries that were added in the new loggable
		for (String key : newRep.keySet()) {
			// For example, old {a=1,b=2} and new {a=1,b=3,c=4} yield VALUE for b, then ADD for c.
			if (newRep.get(key) != null && oldRep.get(key) == null) {
				changes.add(new LogChange(key, LogChange.ChangeType.ADD, oldRep.get(key), newRep.get(key)));
			}
		}

		return changes;
	}


}
