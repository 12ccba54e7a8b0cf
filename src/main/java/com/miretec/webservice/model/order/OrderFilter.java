/*
 * Carries order search criteria: page, restaurants, required and forbidden status lists, amount,
 * day count, customer, address and order number, favorite and evaluated flags, a payment option
 * code and a period. It only stores these values; nothing here checks or combines them.
 */
package com.miretec.webservice.model.order;

import com.miretec.webservice.model.restaurant.Restaurant;
import com.miretec.webservice.model.util.Period;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderFilter implements Serializable {
	private static final long serialVersionUID = -4677779039768062745L;

	private Integer page;
	private List<Restaurant> restaurants;
	private List<StatusOrder> requiredStatus;
	/**
	 * Kept in a list separate from requiredStatus, and nothing here stops one status from
	 * appearing in both.
	 */
	private List<StatusOrder> forbiddenStatus;
	private BigDecimal totalAmount;
	private Integer daysQty;
	/**
	 * Both ids share one declaration. Like every field here they start as null, so an unset
	 * criterion can be told apart from zero or false.
	 */
	private Long customerId, addressId;
	private Long orderNumber;

	private Boolean favorite;
	private Boolean evaluated;
	
	private String paymentOptionCode;

	private Period period;

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Integer getDaysQty() {
		return daysQty;
	}

	public Long getOrderNumber() {
		return orderNumber;
	}

	public Integer getPage() {
		return page;
	}

	public List<Restaurant> getRestaurants() {
		return restaurants;
	}

	public void setDaysQty(Integer daysQty) {
		this.daysQty = daysQty;
	}

	public void setOrderNumber(Long orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setRestaurants(List<Restaurant> restaurants) {
		this.restaurants = restaurants;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	public List<StatusOrder> getRequiredStatus() {
		return requiredStatus;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes the caller makes to it show up in
	 * the filter. The same holds for forbiddenStatus and restaurants.
	 */
	public void setRequiredStatus(List<StatusOrder> status) {
		this.requiredStatus = status;
	}
	
	public List<StatusOrder> getForbiddenStatus() {
		return forbiddenStatus;
	}
	
	public void setForbiddenStatus(List<StatusOrder> status){
		this.forbiddenStatus = status;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Boolean getFavorite() {
		return favorite;
	}

	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}

	public Boolean getEvaluated() {
		return evaluated;
	}

	public void setEvaluated(Boolean evaluated) {
		this.evaluated = evaluated;
	}
	
	public Long getAddressId() {
		return addressId;
	}
	
	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}
	
	public String getPaymentOptionCode() {
		return paymentOptionCode;
	}
	
	public void setPaymentOptionCode(String paymentOptionCode) {
		this.paymentOptionCode = paymentOptionCode;
	}

}
