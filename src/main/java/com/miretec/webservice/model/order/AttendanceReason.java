/*
 * Numeric attendance reason codes from 100 to 103, with a lookup from a code back to its reason.
 */
package com.miretec.webservice.model.order;

public enum AttendanceReason {

	OTHERS(100L),
	INTEGRATOR(101L),
	OFFLINE_ORDER(102L),
	FRAUD(103L);

	private Long code;

	AttendanceReason(Long code) {
		this.code = code;
	}

	public Long getCode() {
		return code;
	}

	/**
	 * Scans the constants in declaration order. An unknown or null code matches none and throws
	 * RuntimeException, so the method never returns null.
	 */
	public static AttendanceReason fromCode(Long code) {
		for (AttendanceReason ar : AttendanceReason.values()) {
			if (ar.getCode().equals(code)) {
				return ar;
			}
		}

		// unknown reason
		throw new RuntimeException("No AttendanceReason for code " + code);
	}
}
