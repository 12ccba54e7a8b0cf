/*
 * Carries the paging, sorting and export options for listing restaurant suggestions, plus an
 * example RestaurantSuggestion to match against. Sort and sort orientation can be set either as
 * enums, which Jackson binds, or as numeric codes that are mapped through the nested enums' code
 * lookups.
 */
package com.miretec.webservice.model.restaurant;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RestaurantSuggestionFilter implements Serializable {

	private static final long serialVersionUID = -529152335960891714L;

	private RestaurantSuggestion restaurantSuggestion;
	
	private Integer page;
	
	/**
	 * A page holds 12 suggestions by default, and export starts as false rather than null.
	 */
	private Long pageSize = new Long(12);
	
	private Boolean export = false;
	
	private SortOrientation sortOrientation;
	
	private Sort sort;
	
	private Boolean autoMerge;
	
	public RestaurantSuggestion getRestaurantSuggestion() {
		return restaurantSuggestion;
	}

	public void setRestaurantSuggestion(RestaurantSuggestion restaurantSuggestion) {
		this.restaurantSuggestion = restaurantSuggestion;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
	
	public Boolean isExport() {
		return export;
	}

	public void setExport(Boolean export) {
		this.export = export;
	}

	public RestaurantSuggestionFilter.SortOrientation getSortOrientation() {
		return sortOrientation;
	}

	@JsonProperty
	public void setSortOrientation(SortOrientation sortOrientation) {
		this.sortOrientation = sortOrientation;
	}

	@JsonIgnore
	public void setSortOrientation(Integer sortOrientationCode) {
		// Both null and 0 leave the current orientation unchanged. Any other code is looked up,
		// for example 2 maps to ASC, and an unmapped code such as 3 throws
		// IllegalArgumentException.
		if (sortOrientationCode != null && sortOrientationCode != 0){
			this.sortOrientation = SortOrientation.getSortOrientationNameFromCode(sortOrientationCode);
		}
	}

	public RestaurantSuggestionFilter.Sort getSort() {
		return sort;
	}
	
	@JsonProperty
	public void setSort(Sort sort) {
		this.sort = sort;
	}

	@JsonIgnore
	public void setSort(Integer sortCode) {
		// As with orientation, null and 0 keep the current sort; for example 5 maps to CITY, and
		// 11 throws IllegalArgumentException.
		if (sortCode != null && sortCode != 0){
			this.sort = Sort.getSortNameFromCode(sortCode);	
		}
	}
	
	
	public Boolean getAutoMerge() {
		return autoMerge;
	}

	public void setAutoMerge(Boolean autoMerge) {
		this.autoMerge = autoMerge;
	}




	public enum SortOrientation {

		DESC(1, "DESC"),
		ASC(2, "ASC");

		private SortOrientation(Integer code, String value){
			this.code = code;
			this.value = value;
		}
		private Integer code;
		private String value;

		public Integer getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}

		public static SortOrientation getSortOrientationNameFromCode(int code) {
			for (SortOrientation sortOrientation : SortOrientation.values()){
				// getCode() returns an Integer, which is unboxed for this comparison against the
				// int, so values are compared numerically and not by identity.
				if (sortOrientation.getCode() == code)
					return sortOrientation;
			}

			throw new IllegalArgumentException("SortOrientation code is not mapped: " + code);
		}
	}


	public enum Sort {

		/**
		 * Each value is stored text used for ordering. Codes 1 and 2 include their own direction,
		 * while the other codes include none.
		 */
		NAME_ASC(1, "UPPER(NOME) ASC"),
		VOTES_DESC(2, "VOTOS DESC"),
		ID(3, "ID"),
		NAME(4, "TRIM (NOME)"),
		CITY(5, "TRIM (CIDADE)"),
		NEIGHBOURHOOD(6, "TRIM (BAIRRO)"),
		PHONE(7, "TRIM (TELEFONE)"),
		STATUS(8, "TRIM (UPPER(STATUS))"),
		STRATEGIC_ACCOUNT(9, "TRIM (CONTA_ESTRATEGICA)"),
		VOTES(10, "VOTOS");

		private Sort(Integer code, String value){
			this.code = code;
			this.value = value;
		}

		private Integer code;
		private String value;

		public Integer getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}

		public static Sort getSortNameFromCode(int code) {
			for (Sort sort : Sort.values()){
				if (sort.getCode() == code)
					return sort;
			}

			throw new IllegalArgumentException("Sort code is not mapped: " + code);
		}
	}
	
}
