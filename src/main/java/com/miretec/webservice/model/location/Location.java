/*
 * Holds one address-lookup record: zip code, street and its type, district, city, state, a
 * house-number range with its side, coordinates and a region id. Side and Field turn codes into
 * enum values: Side from one-letter codes, Field from property names, with Field also carrying
 * column names. Both lookups ignore case and throw RuntimeException when nothing matches.
 * getRequireCompl returns an explicitly set flag, or else derives one from the start of the number
 * range.
 */
package com.miretec.webservice.model.location;

import java.io.Serializable;
import java.math.BigDecimal;

public class Location implements Serializable {

	/**
	 * Kept fixed so that instances serialized before a field change still deserialize; change it
	 * only when breaking that compatibility is intended.
	 */
	private static final long serialVersionUID = -4335572005475578139L;

	private Long locationId;
	private Long zipCode;
	/**
	 * Typed state; the deprecated string state below is kept next to it, and the two are set
	 * separately.
	 */
	private State locationState;
	@Deprecated
	private String state;
	private String city;
	private String district;
	private Side side;
	private String address;
	private String addressType;
	private String dependentAddress;
	private Integer numberBegin;
	private Integer numberEnd;
	private BigDecimal lat;
	private BigDecimal lon;
	private Long preDefinedRegionId;
	private String country;

	private Boolean requireCompl;

	public enum Side {

		/**
		 * Each side carries a one-letter code, and getFromCode matches against it.
		 */
		ODD("I"), EVEN("P"), BOTH("A"), LEFT("E"), RIGHT("D");

		private String code;

		Side(String code) {
			this.setCode(code);
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		/**
		 * Case-insensitive scan, so "p" gives EVEN; a null or unknown code throws RuntimeException
		 * naming the code.
		 */
		public static Side getFromCode(String code) {

			for (Side side : Side.values()) {
				if (side.getCode().equalsIgnoreCase(code)) {
					return side;
				}
			}

			throw new RuntimeException(Side.class + " - code not found: " + code);
		}

	}

	public enum Field {
		LOCATION_ID("locationId", "cep_id"),
		/**
		 * Some column values hold two space-separated names, for example ZIPCODE and LAT.
		 */
		ZIPCODE("zipCode", "num_cep numero"), ADDRESS("address", "logradouro"),
		ADDRESS_TYPE("addressType", "tipo_logradouro"), NUMBER_BEGIN("numberBegin", "num_inicial"),
		NUMBER_END("numberEnd", "num_final"), SIDE("side", "tipo_lado"), DISTRICT("district", "bairro"),
		CITY("city", "cidade"), STATE("state", "estado"), LAT("lat", "coord_y coordy"), LON("lon", "coord_x coordx"),
		PREDEFINED_REGION_ID("preDefinedRegionId", "reg_pre_id");

		private String code;
		private String column;

		Field(String code, String column) {
			this.setCode(code);
			this.setColumn(column);
		}

		/**
		 * Matches the property name, not the column, and ignores case: "zipcode" gives ZIPCODE,
		 * while "num_cep" throws.
		 */
		public static Field getFromCode(String fieldCode) {

			for (Field field : Field.values()) {

				if (field.getCode().equalsIgnoreCase(fieldCode)) {
					return field;
				}
			}

			throw new RuntimeException(Field.class + " - code not found: " + fieldCode);
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getColumn() {
			return column;
		}

		public void setColumn(String column) {
			this.column = column;
		}

	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getNumberBegin() {
		return numberBegin;
	}

	public void setNumberBegin(Integer numberBegin) {
		this.numberBegin = numberBegin;
	}

	public Integer getNumberEnd() {
		return numberEnd;
	}

	public void setNumberEnd(Integer numberEnd) {
		this.numberEnd = numberEnd;
	}

	public Side getSide() {
		return side;
	}

	public void setSide(Side side) {
		this.side = side;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Long getZipCode() {
		return zipCode;
	}

	public void setZipCode(Long zipCode) {
		this.zipCode = zipCode;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public BigDecimal getLat() {
		return lat;
	}

	public void setLat(BigDecimal lat) {
		this.lat = lat;
	}

	public BigDecimal getLon() {
		return lon;
	}

	public void setLon(BigDecimal lon) {
		this.lon = lon;
	}

	public Boolean getRequireCompl() {

		// An explicitly set value, even false, takes precedence over the derived one.
		if (requireCompl != null) {
			return requireCompl;
		}
		else if (getNumberBegin() != null) {
			// With no set value, a starting number of -1 means required: -1 gives true and 10
			// gives false.
			return getNumberBegin() == -1;
		}

		// With no set value and no starting number, the result is not required.
		return false;
	}

	public void setRequireCompl(Boolean requireCompl) {
		this.requireCompl = requireCompl;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public Long getPreDefinedRegionId() {
		return preDefinedRegionId;
	}

	public void setPreDefinedRegionId(Long preDefinedRegionId) {
		this.preDefinedRegionId = preDefinedRegionId;
	}

	public String getDependentAddress() {
		return dependentAddress;
	}

	public void setDependentAddress(String dependentAddress) {
		this.dependentAddress = dependentAddress;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public State getLocationState() {
		return locationState;
	}

	public void setLocationState(State locationState) {
		this.locationState = locationState;
	}

	public String getState() {
		return state;
	}
}
