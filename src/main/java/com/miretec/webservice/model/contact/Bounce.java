/*
 * Serializable holder for one email bounce record: its id, sender and recipient addresses,
 * notification and bounce type, diagnostic code and date, read and written only through plain
 * getters and setters with no checks.
 */
package com.miretec.webservice.model.contact;

import java.io.Serializable;
import java.util.Date;

public class Bounce implements Serializable {

	private static final long serialVersionUID = 8156992231765662868L;

	private Long bounceId;
	private String emailFrom;
	private String emailTo;
	/**
	 * Both type fields are free text; no set of allowed values is enforced here, so any string, or
	 * null, is accepted.
	 */
	private String notificationType;
	private String bounceType;
	private String diagnosticCode;
	private Date date;
	
	public Long getBounceId() {
		return bounceId;
	}


	public void setBounceId(Long bounceId) {
		this.bounceId = bounceId;
	}

	public String getEmailFrom() {
		return emailFrom;
	}


	public void setEmailFrom(String emailFrom) {
		this.emailFrom = emailFrom;
	}


	public String getEmailTo() {
		return emailTo;
	}


	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}


	public String getNotificationType() {
		return notificationType;
	}


	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}


	public String getBounceType() {
		return bounceType;
	}


	public void setBounceType(String bounceType) {
		this.bounceType = bounceType;
	}


	public String getDiagnosticCode() {
		return diagnosticCode;
	}


	public void setDiagnosticCode(String diagnosticCode) {
		this.diagnosticCode = diagnosticCode;
	}


	public Date getDate() {
		return date;
	}


	public void setDate(Date date) {
		this.date = date;
	}


}
