/*
 * Carries one chosen complement option with its pricing fields and computes a line total from
 * them. The copy constructor and getTotalValue are the only members with logic; the other
 * accessors just read and write fields.
 */
package com.miretec.webservice.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A complement option chosen for an ordered item. qty is the total for the item, not per unit.
 */
public class GarnishItemOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String description;
	private String details;
	private String obs;
	/**
	 * BigDecimal so that fractional quantities multiply exactly in getTotalValue.
	 */
	private BigDecimal qty;
	private BigDecimal unitPrice;
	private BigDecimal addition;
	private BigDecimal discount;
	private String campaignCode;
	private String campaignDescription;

	public GarnishItemOrder() {

	}

	/**
	 * Copies only code, description, details, unitPrice and addition. qty, obs, discount and the
	 * campaign fields start null, so a fresh copy totals zero until setQty is called.
	 */
	public GarnishItemOrder(GarnishItemOrder item) {
		this.code = item.getCode();
		this.description = item.getDescription();
		this.details = item.getDetails();
		this.unitPrice = item.getUnitPrice();
		this.addition = item.getAddition();
	}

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

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getAddition() {
		return addition;
	}

	public void setAddition(BigDecimal addition) {
		this.addition = addition;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getCampaignCode() {
		return campaignCode;
	}

	public void setCampaignCode(String campaignCode) {
		this.campaignCode = campaignCode;
	}

	public String getCampaignDescription() {
		return campaignDescription;
	}

	public void setCampaignDescription(String campaignDescription) {
		this.campaignDescription = campaignDescription;
	}

	/**
	 * Unit price less discount, times qty; zero when unit price or qty is null.
	 */
	public BigDecimal getTotalValue() {
		if (getUnitPrice() == null || getQty() == null) {
			// This zero has scale 0, so it equals 0.00 under compareTo but not under equals.
			return new BigDecimal(0);
		}
		// For example, unitPrice 5.00, discount 1.00 and qty 3 give (5.00 - 1.00) * 3 = 12.00. A
		// null discount counts as zero, and addition never enters the total.
		return getUnitPrice().subtract(getDiscount() == null ? new BigDecimal(0) : getDiscount()).multiply(getQty());
	}
}
