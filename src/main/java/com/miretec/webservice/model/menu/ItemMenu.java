/*
 * Serializable data holder for one menu item: its code, texts, several prices, choices, opening
 * hours, sort order, partner and POS codes, featured flag and availability. Every field is a
 * nullable reference with a plain getter and setter. The deprecated enabled pair has no field of
 * its own and reads and writes availability instead. As a result, setting availability directly
 * also changes what getEnabled reports.
 */
package com.miretec.webservice.model.menu;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ItemMenu implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible as long as the field set
	 * stays the same.
	 */
	private static final long serialVersionUID = -9077834547709195620L;

	private String code;

	private String description;

	private BigDecimal unitPrice;

	private String details;

	private List<Garnish> choices;

	private String logoUrl;

	private BigDecimal unitMinPrice;

	private BigDecimal unitOriginalPrice;

	private Boolean needChoices;

	private Integer order;

	private String partnerCode;

	private String posCode;

	private ItemAvailability availability;

	private Boolean featured;

	private List<OpeningHour> openingHours;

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

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setChoices(List<Garnish> choices) {
		this.choices = choices;
	}

	public List<Garnish> getChoices() {
		return choices;
	}

	public BigDecimal getUnitMinPrice() {
		return unitMinPrice;
	}

	public void setUnitMinPrice(BigDecimal unitMinPrice) {
		this.unitMinPrice = unitMinPrice;
	}

	public BigDecimal getUnitOriginalPrice() {
		return unitOriginalPrice;
	}

	public void setUnitOriginalPrice(BigDecimal unitOriginalPrice) {
		this.unitOriginalPrice = unitOriginalPrice;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public Boolean getNeedChoices() {
		return needChoices;
	}

	public void setNeedChoices(Boolean needChoices) {
		this.needChoices = needChoices;
	}

	public List<OpeningHour> getOpeningHours() {
		return openingHours;
	}

	public void setOpeningHours(List<OpeningHour> openingHours) {
		this.openingHours = openingHours;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public ItemAvailability getAvailability() {
		return availability;
	}

	public void setAvailability(ItemAvailability availability) {
		this.availability = availability;
	}

	@Deprecated
	public Boolean getEnabled() {
		// Returns true only for AVAILABLE. UNAVAILABLE, DELETED and an unset availability all give
		// false, so the result is never null.
		return this.availability == ItemAvailability.AVAILABLE;
	}

	@Deprecated
	public void setEnabled(Boolean enabled) {
		// Fills availability only while it is still unset, so the call does nothing once
		// setAvailability has run. With availability unset, true gives AVAILABLE and false gives
		// UNAVAILABLE.
		if (this.availability == null) {
			// The Boolean is unboxed here, so a null argument throws NullPointerException when
			// availability is unset.
			this.availability = (enabled) ? ItemAvailability.AVAILABLE : availability == ItemAvailability.DELETED ? ItemAvailability.DELETED : ItemAvailability.UNAVAILABLE;
		}
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public Boolean getFeatured() {
		return featured;
	}

	public void setFeatured(Boolean featured) {
		this.featured = featured;
	}

}
