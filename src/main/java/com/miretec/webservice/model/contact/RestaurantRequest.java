/*
 * Serializable bean carrying one restaurant's request details: identity, contact, address, kitchen
 * type and delivery figures. Every field is an object type that starts null and is filled only
 * through its setter. Nothing here validates, converts or links the values, so any rule on them
 * must live in the code that reads this bean.
 */
package com.miretec.webservice.model.contact;

import java.io.Serializable;

public class RestaurantRequest implements Serializable {
	
	/**
	 * A fixed id keeps already serialized copies readable after edits, as long as field changes
	 * stay compatible.
	 */
	private static final long serialVersionUID = -6866250983068430698L;
	
	/**
	 * The Cnpj, Cep and phone values are kept as String, so punctuation and leading zeros survive
	 * exactly as entered.
	 */
	private String restaurantCnpj;
	private String restaurantSponsorPhone;
	private String restaurantAddress;
	/**
	 * The address number is text too, so values with letters or suffixes are allowed.
	 */
	private String restaurantAddressNumber;
	private String restaurantDistrict;
	private String restaurantName;
	private String restaurantPhone;
	private String restaurantCep;
	private String restaurantMail;
	private String restaurantSponsor;
	private String restaurantState;
	private String restaurantCity;
	/**
	 * Boolean wrapper: null means the answer was never set, and unboxing it in a condition would
	 * throw NullPointerException.
	 */
	private Boolean restaurantHasDelivery;
	/**
	 * Not tied to restaurantHasDelivery; a false flag with a filled restaurantDelivery, or the
	 * reverse, is accepted.
	 */
	private String restaurantDelivery;
	/**
	 * Kitchen type is free text, not an enum code.
	 */
	private String restaurantTypeKitchen;
	/**
	 * Counts are Long wrappers with no range check, so null, zero or negative values all pass
	 * through unchanged.
	 */
	private Long restaurantQtyDeliveries;
	private Long restaurantQtyBikers;

	public String getRestaurantCnpj() {
		return restaurantCnpj;
	}

	public void setRestaurantCnpj(String restaurantCnpj) {
		this.restaurantCnpj = restaurantCnpj;
	}

	public String getRestaurantSponsorPhone() {
		return restaurantSponsorPhone;
	}

	public void setRestaurantSponsorPhone(String restaurantSponsorPhone) {
		this.restaurantSponsorPhone = restaurantSponsorPhone;
	}

	public String getRestaurantAddress() {
		return restaurantAddress;
	}

	public void setRestaurantAddress(String restaurantAddress) {
		this.restaurantAddress = restaurantAddress;
	}

	public String getRestaurantAddressNumber() {
		return restaurantAddressNumber;
	}

	public void setRestaurantAddressNumber(String restaurantAddressNumber) {
		this.restaurantAddressNumber = restaurantAddressNumber;
	}

	public String getRestaurantDistrict() {
		return restaurantDistrict;
	}

	public void setRestaurantDistrict(String restaurantDistrict) {
		this.restaurantDistrict = restaurantDistrict;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public String getRestaurantPhone() {
		return restaurantPhone;
	}

	public void setRestaurantPhone(String restaurantPhone) {
		this.restaurantPhone = restaurantPhone;
	}

	public String getRestaurantCep() {
		return restaurantCep;
	}

	public void setRestaurantCep(String restaurantCep) {
		this.restaurantCep = restaurantCep;
	}

	public String getRestaurantMail() {
		return restaurantMail;
	}

	public void setRestaurantMail(String restaurantMail) {
		this.restaurantMail = restaurantMail;
	}

	public String getRestaurantSponsor() {
		return restaurantSponsor;
	}

	public void setRestaurantSponsor(String restaurantSponsor) {
		this.restaurantSponsor = restaurantSponsor;
	}

	public String getRestaurantState() {
		return restaurantState;
	}

	public void setRestaurantState(String restaurantState) {
		this.restaurantState = restaurantState;
	}

	public String getRestaurantCity() {
		return restaurantCity;
	}

	public void setRestaurantCity(String restaurantCity) {
		this.restaurantCity = restaurantCity;
	}

	public Boolean getRestaurantHasDelivery() {
		return restaurantHasDelivery;
	}

	public void setRestaurantHasDelivery(Boolean restaurantHasDelivery) {
		this.restaurantHasDelivery = restaurantHasDelivery;
	}

	public String getRestaurantDelivery() {
		return restaurantDelivery;
	}

	public void setRestaurantDelivery(String restaurantDelivery) {
		this.restaurantDelivery = restaurantDelivery;
	}

	public String getRestaurantTypeKitchen() {
		return restaurantTypeKitchen;
	}

	public void setRestaurantTypeKitchen(String restaurantTypeKitchen) {
		this.restaurantTypeKitchen = restaurantTypeKitchen;
	}

	public Long getRestaurantQtyDeliveries() {
		return restaurantQtyDeliveries;
	}

	public void setRestaurantQtyDeliveries(Long restaurantQtyDeliveries) {
		this.restaurantQtyDeliveries = restaurantQtyDeliveries;
	}

	public Long getRestaurantQtyBikers() {
		return restaurantQtyBikers;
	}

	public void setRestaurantQtyBikers(Long restaurantQtyBikers) {
		this.restaurantQtyBikers = restaurantQtyBikers;
	}

}
