/*
 * Translates between short text status codes and statuses, with several codes per status; Jackson
 * builds the enum from JSON through getEnum.
 */
package com.miretec.webservice.model.integrator;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum IntegratorStatus {

	NEW("PEN", "COL", "EVS", "LPR", "RVS"),
	RECEIVED("REC"),
	PRINTED("IMP"),
	CONFIRMED("CFM", "DPC", "DRE", "NRE", "DCL", "NCL"),
	FINISHED("CON"),
	CANCELLED("CAN"),
	OPERATOR("NET", "TMO");

	private String[] codes;

	IntegratorStatus(String... codes) {
		this.codes = codes;
	}

	@JsonCreator
	public static IntegratorStatus getEnum(String code) throws IllegalArgumentException {
		return fromStatusCode(code);
	}

	public String getCode() {
		for (IntegratorStatus status : IntegratorStatus.values()) {
			if (status.name().equals(this.name())) {
				// Always the first listed code: "dre" parses to CONFIRMED, which writes back as
				// "CFM".
				return codes[0];
			}
		}

		throw new IllegalArgumentException("Status is not mapped: " + this.name());
	}

	public static IntegratorStatus fromStatusCode(String inpStatusCode) throws IllegalArgumentException {
		for (IntegratorStatus status : IntegratorStatus.values()) {
			for (String code : status.codes) {
				// Ignores case; a null code matches nothing, so it ends in the exception below.
				if (code.equalsIgnoreCase(inpStatusCode)) {
					return status;
				}
			}
		}

		throw new IllegalArgumentException("Status not mapped ("+inpStatusCode+")");
	}

}
