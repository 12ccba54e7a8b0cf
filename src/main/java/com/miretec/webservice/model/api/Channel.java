/*
 * Serializable bean describing a channel by code, with a description, open-request and enabled
 * flags, and a default company code. All accessors are plain. Both Boolean flags start null, so
 * callers must check them before unboxing.
 */
package com.miretec.webservice.model.api;

import java.io.Serializable;

public class Channel implements Serializable {

	private static final long serialVersionUID = 8914337520322722467L;

	private String code;
	private String description;
	private Boolean openRequest;
	private Boolean enabled;
	private String defaultCompanyCode;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Boolean getOpenRequest() {
		return openRequest;
	}
	public void setOpenRequest(Boolean openRequest) {
		this.openRequest = openRequest;
	}
	public Boolean getEnabled() {
		return enabled;
	}
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public String getDefaultCompanyCode() {
		return defaultCompanyCode;
	}
	public void setDefaultCompanyCode(String defaultCompanyCode) {
		this.defaultCompanyCode = defaultCompanyCode;
	}
	
	
	
}
