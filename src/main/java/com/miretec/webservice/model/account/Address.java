/*
 * Serializable bean for one address: an id, a Location, a street number, free-text reference,
 * complement and alias, and a favorite flag. Every field is a nullable wrapper with a plain getter
 * and setter, and no setter checks its input.
 */
package com.miretec.webservice.model.account;

import com.miretec.webservice.model.location.Location;

import java.io.Serializable;

public class Address implements Serializable {

	private static final long serialVersionUID = 1746345531750938798L;

	private Long addressId;
	private String reference;
	private String compl;
	private String alias;
	private Location location;
	private Long streetNumber;
	/**
	 * Starts null rather than false, so unboxing getFavorite() on a fresh instance throws
	 * NullPointerException.
	 */
	private Boolean favorite = null;
	
	public Long getAddressId() {
		return addressId;
	}
	
	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}
	
	public String getReference() {
		return reference;
	}
	
	public void setReference(String reference) {
		this.reference = reference;
	}
	
	public String getCompl() {
		return compl;
	}

	public void setCompl(String compl) {
		this.compl = compl;
	}
	
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Long getStreetNumber() {
		return streetNumber;
	}

	public void setStreetNumber(Long streetNumber) {
		this.streetNumber = streetNumber;
	}
	
	public Boolean getFavorite() {
		return favorite;
	}

	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}	
}
