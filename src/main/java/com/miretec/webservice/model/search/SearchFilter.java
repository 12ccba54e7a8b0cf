/*
 * Plain mutable holder for a search: location id, query text, and paging start and size. Each
 * field has a getter and a setter, and none has any logic.
 */
package com.miretec.webservice.model.search;

import java.io.Serializable;

/**
 * A restaurant and dish search: the text, where, and which page of results.
 */
public class SearchFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long locationId;
	private String queryString;
	/**
	 * Boxed types, so unset paging values stay null rather than defaulting to zero.
	 */
	private Integer start;
	private Integer size;

	public Long getLocationId() {
		return locationId;
	}

	public String getQueryString() {
		return queryString;
	}

	public Integer getStart() {
		return start;
	}

	public Integer getSize() {
		return size;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public void setSize(Integer size) {
		this.size = size;
	}
}
