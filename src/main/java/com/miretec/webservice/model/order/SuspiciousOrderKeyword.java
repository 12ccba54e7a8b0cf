/*
 * Pairs a keyword with an occurrence count; both fields stay null until set, and no logic links
 * them.
 */
package com.miretec.webservice.model.order;

public class SuspiciousOrderKeyword {

	private String keyword;
	private Integer occurenceCount;

    public String getKeyword() {
		return keyword;
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public Integer getOccurenceCount() {
		return occurenceCount;
	}
	
	public void setOccurenceCount(Integer occurenceCount) {
		this.occurenceCount = occurenceCount;
	}

}
