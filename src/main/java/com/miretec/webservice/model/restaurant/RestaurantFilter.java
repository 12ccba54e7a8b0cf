/*
 * Holds the criteria for a restaurant search as a mutable, serializable bean, with one nullable
 * wrapper-typed field per criterion so an unset value stays null rather than taking a primitive
 * default. Callers either fill it through the setters or chain calls on the nested Builder, whose
 * build() creates a new instance and copies every builder field into it through those same
 * setters. The only value that is not null by default is pageSize, which starts at 30 both here
 * and in the builder. The class adds no validation or cross-field rules, so values such as the
 * distance bounds or coordinates are stored exactly as given.
 */
package com.miretec.webservice.model.restaurant;

import com.miretec.webservice.model.account.Address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RestaurantFilter implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old id fail to
	 * deserialize, so keep it when adding or removing fields.
	 */
	private static final long serialVersionUID = 2980832869891557581L;

	public List<String> getCuisineTypes() {
		return cuisineTypes;
	}

	/**
	 * Stores the caller's list reference as given, with no copy, so later changes to that list
	 * show up in this filter; the same holds for every list setter here.
	 */
	public void setCuisineTypes(List<String> selectedCuisineTypes) {
		this.cuisineTypes = selectedCuisineTypes;
	}

	public List<String> getPriceRange() {
		return priceRange;
	}

	public void setPriceRange(List<String> selectedPriceRangeOptions) {
		this.priceRange = selectedPriceRangeOptions;
	}

	public List<String> getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(List<String> selectedDeliveryTimeOptions) {
		this.deliveryTime = selectedDeliveryTimeOptions;
	}

	/**
	 * Marked deprecated, yet it still reads and writes its own paymentType field, which is
	 * separate from the paymentTypes and paymentOption fields, and the builder still copies it.
	 */
	@Deprecated
	public List<String> getPaymentType() {
		return paymentType;
	}

	@Deprecated
	public void setPaymentType(List<String> selectedPaymentTypes) {
		this.paymentType = selectedPaymentTypes;
	}

	public Integer getPage() {
		return page;
	}

	/**
	 * Page has no default and stays null until set; it is an Integer while pageSize is a Long, so
	 * the two need different handling in arithmetic.
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Long getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(Long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getCuisineType() {
		return cuisineType;
	}

	public void setCuisineType(String cuisineType) {
		this.cuisineType = cuisineType;
	}

	public Long getPageSize() {
		return pageSize;
	}

	/**
	 * Passing null here replaces the default of 30 with null; nothing restores the default later.
	 */
	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public Boolean getCall() {
		return call;
	}

	public void setCall(Boolean call) {
		this.call = call;
	}

	public Boolean getDelivery() {
		return delivery;
	}

	public void setDelivery(Boolean delivery) {
		this.delivery = delivery;
	}

	public Boolean getTogo() {
		return togo;
	}

	public void setTogo(Boolean togo) {
		this.togo = togo;
	}

	public String getDescriptionName() {
		return descriptionName;
	}

	public void setDescriptionName(String descriptionName) {
		this.descriptionName = descriptionName;
	}

	public String getItemPromoCode() {
		return itemPromoCode;
	}

	public void setItemPromoCode(String itemPromoCode) {
		this.itemPromoCode = itemPromoCode;
	}

	public Boolean getOpened() {
		return opened;
	}

	public void setOpened(Boolean opened) {
		this.opened = opened;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Boolean getRecent() {
		return recent;
	}

	public void setRecent(Boolean recent) {
		this.recent = recent;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Distance is a BigDecimal, held apart from the Double bounds fromDistance and toDistance; the
	 * three are set independently and nothing checks that fromDistance is at most toDistance.
	 */
	public BigDecimal getDistance() {
		return distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Boolean getFreeDeliveryFee() {
		return freeDeliveryFee;
	}

	public void setFreeDeliveryFee(Boolean freeDeliveryFee) {
		this.freeDeliveryFee = freeDeliveryFee;
	}

	/**
	 * The getter is named for paymentOption, but two setters write this field:
	 * setPaymentTypeOption and setPaymentOption.
	 */
	public List<String> getPaymentOption() {
		return paymentOption;
	}

	/**
	 * Writes the same paymentOption field as setPaymentOption below, so whichever of the two runs
	 * last wins.
	 */
	public void setPaymentTypeOption(List<String> paymentOption) {
		this.paymentOption = paymentOption;
	}

	public List<String> getPaymentTypes() {
		return paymentTypes;
	}

	public void setPaymentTypes(List<String> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * This is the setter the builder calls for paymentOption; it behaves the same as
	 * setPaymentTypeOption.
	 */
	public void setPaymentOption(List<String> paymentOption) {
		this.paymentOption = paymentOption;
	}

	public Boolean getIsBoosted() {
		return isBoosted;
	}

	public void setIsBoosted(Boolean isBoosted) {
		this.isBoosted = isBoosted;
	}

	public SimulatedScoreFilter getSimulatedScoreFilter() {
		return simulatedScoreFilter;
	}

	/**
	 * Stores the reference as given, so later changes to the SimulatedScoreFilter object show
	 * through this filter.
	 */
	public void setSimulatedScoreFilter(SimulatedScoreFilter simulatedScoreFilter) {
		this.simulatedScoreFilter = simulatedScoreFilter;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public Double getFromDistance() {
		return fromDistance;
	}

	public void setFromDistance(Double fromDistance) {
		this.fromDistance = fromDistance;
	}

	public Double getToDistance() {
		return toDistance;
	}

	public void setToDistance(Double toDistance) {
		this.toDistance = toDistance;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Latitude and longitude are separate from the address field, and setting one does not update
	 * the other, so callers that use both must keep them consistent.
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Every field is a wrapper or object type, so each one reads as null until it is set, apart
	 * from pageSize.
	 */
	private List<String> cuisineTypes;
	private List<String> priceRange;
	private List<String> deliveryTime;
	private List<String> paymentType;
	private List<String> paymentOption;
    private List<String> paymentTypes;
	private Integer page;
	private Long locationId;
	private Address address;
	private Double latitude;
	private Double longitude;
	private Long restaurantId;
	private String itemPromoCode;
	private Integer groupId;
	private String sort;
	private Boolean call;
	private String descriptionName;  
    private String slug;  
	private Boolean delivery;
	private Boolean togo;
	private String cuisineType;
	/**
	 * Default page size of 30, matched by the Builder's own default, so both ways of creating a
	 * filter start with the same value.
	 */
	private Long pageSize = new Long(30);
	private Boolean opened;
	private Boolean recent;
	private String city;
	private String state;
	private String district;
	private String url;
	private BigDecimal distance;
	private Boolean enabled;
	private Double fromDistance;
	private Double toDistance;
	private Boolean freeDeliveryFee;
	private String country;
	private Boolean isBoosted;
	private SimulatedScoreFilter simulatedScoreFilter;
	
	/**
	 * Each call returns a fresh, empty Builder, so builders never share state with one another.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Fluent builder that mirrors the filter's fields one for one. Each method stores its argument
	 * and returns the same builder, so calls can be chained in any order, and the values are only
	 * applied to a filter when build() runs.
	 */
	public static final class Builder {
		private List<String> cuisineTypes;
		private List<String> priceRange;
		private List<String> deliveryTime;
		private List<String> paymentType;
		private List<String> paymentOption;
		private List<String> paymentTypes;
		private String sort;
		private Integer page;
		private Long locationId;
		private Address address;
		private Double latitude;
		private Double longitude;
		private Long restaurantId;
		private String itemPromoCode;
		private Integer groupId;
		private Boolean call;
		private String descriptionName;
		private String slug;
		private Boolean delivery;
		private Boolean togo;
		private Boolean recent;
		private String cuisineType;
		/**
		 * Keeps the same default of 30 as the filter, so a filter built without calling pageSize()
		 * still has 30; calling pageSize(null) carries null through build().
		 */
		private Long pageSize = new Long(30);
		private Boolean opened;
		private String city;
		private String state;
		private String district;
		private String url;
		private BigDecimal distance;
		private Double fromDistance;
		private Double toDistance;
		private Boolean enabled;
		private Boolean freeDeliveryFee;
		private String country;
		private Boolean isBoosted;
		private SimulatedScoreFilter simulatedScoreFilter;

		/**
		 * Private, so builders can only be obtained through RestaurantFilter.builder().
		 */
		private Builder() {
		}

		/**
		 * Keeps the given list reference without copying it, and returns this for chaining; the
		 * other list methods below work the same way.
		 */
		public Builder cuisineTypes(List<String> cuisineTypes) {
			this.cuisineTypes = cuisineTypes;
			return this;
		}

		public Builder priceRange(List<String> priceRange) {
			this.priceRange = priceRange;
			return this;
		}
		
		public Builder deliveryTime(List<String> deliveryTime) {
			this.deliveryTime = deliveryTime;
			return this;
		}

		public Builder paymentType(List<String> paymentType) {
			this.paymentType = paymentType;
			return this;
		}

		public Builder paymentOption(List<String> paymentOption) {
			this.paymentOption = paymentOption;
			return this;
		}

		public Builder paymentTypes(List<String> paymentTypes) {
			this.paymentTypes = paymentTypes;
			return this;
		}

		public Builder sort(String sort) {
			this.sort = sort;
			return this;
		}

		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		public Builder locationId(Long locationId) {
			this.locationId = locationId;
			return this;
		}

		public Builder address(Address address) {
			this.address = address;
			return this;
		}

		public Builder latitude(Double latitude) {
			this.latitude = latitude;
			return this;
		}

		public Builder longitude(Double longitude) {
			this.longitude = longitude;
			return this;
		}

		public Builder restaurantId(Long restaurantId) {
			this.restaurantId = restaurantId;
			return this;
		}
		
		public Builder itemPromoCode(String itemPromoCode) {
			this.itemPromoCode = itemPromoCode;
			return this;
		}

		public Builder groupId(Integer groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder call(Boolean call) {
			this.call = call;
			return this;
		}

		public Builder descriptionName(String descriptionName) {
			this.descriptionName = descriptionName;
			return this;
		}
		
		public Builder slug(String slug) {
			this.slug = slug;
			return this;
		}

		public Builder delivery(Boolean delivery) {
			this.delivery = delivery;
			return this;
		}

		public Builder togo(Boolean togo) {
			this.togo = togo;
			return this;
		}

		public Builder recent(Boolean recent) {
			this.recent = recent;
			return this;
		}

		public Builder cuisineType(String cuisineType) {
			this.cuisineType = cuisineType;
			return this;
		}

		public Builder pageSize(Long pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public Builder opened(Boolean opened) {
			this.opened = opened;
			return this;
		}
		public Builder city(String city) {
			this.city = city;
			return this;
		}
		public Builder state(String state) {
			this.state = state;
			return this;
		}
		public Builder district(String district) {
			this.district = district;
			return this;
		}
		public Builder url(String url) {
			this.url = url;
			return this;
		}
		public Builder distance(BigDecimal distance) {
			this.distance = distance;
			return this;
		}
		public Builder fromDistance(Double fromDistance) {
			this.fromDistance = fromDistance;
			return this;
		}
		public Builder toDistance(Double toDistance) {
			this.toDistance = toDistance;
			return this;
		}
		public Builder enabled(Boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Builder freeDeliveryFee (Boolean freeDeliveryFee) {
			this.freeDeliveryFee = freeDeliveryFee;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		public Builder isBoosted(Boolean isBoosted) {
			this.isBoosted = isBoosted;
			return this;
		}

		public Builder simulatedScoreFilter(SimulatedScoreFilter simulatedScoreFilter) {
			this.simulatedScoreFilter = simulatedScoreFilter;
			return this;
		}



		/**
		 * Creates a new filter on each call and copies every builder field into it, including
		 * nulls, so an unset builder field always yields null in the filter, except pageSize,
		 * which yields 30. Lists and objects are passed by reference, so calling build() twice
		 * gives two filters that share the same list instances. paymentOption is copied through
		 * setPaymentOption, and the order of the setter calls does not matter because each one
		 * writes its own field.
		 */
		public RestaurantFilter build() {
			RestaurantFilter restaurant = new RestaurantFilter();
			restaurant.setCuisineTypes(cuisineTypes);
			restaurant.setPriceRange(priceRange);
			restaurant.setDeliveryTime(deliveryTime);
			restaurant.setPaymentType(paymentType);
			restaurant.setPaymentOption(paymentOption);
            restaurant.setPaymentTypes(paymentTypes);
			restaurant.setSort(sort);
			restaurant.setPage(page);
			restaurant.setLocationId(locationId);
			restaurant.setAddress(address);
			restaurant.setLatitude(latitude);
			restaurant.setLongitude(longitude);
			restaurant.setRestaurantId(restaurantId);
			restaurant.setItemPromoCode(itemPromoCode);
			restaurant.setGroupId(groupId);
			restaurant.setCall(call);
			restaurant.setDescriptionName(descriptionName);
			restaurant.setSlug(slug);
			restaurant.setDelivery(delivery);
			restaurant.setTogo(togo);
			restaurant.setRecent(recent);
			restaurant.setCuisineType(cuisineType);
			restaurant.setPageSize(pageSize);
			restaurant.setOpened(opened);
			restaurant.setCity(city);
			restaurant.setState(state);
			restaurant.setDistrict(district);
			restaurant.setUrl(url);
			restaurant.setDistance(distance);
			restaurant.setFromDistance(fromDistance);
			restaurant.setToDistance(toDistance);
			restaurant.setEnabled(enabled);
			restaurant.setFreeDeliveryFee(freeDeliveryFee);
			restaurant.setCountry(country);
			restaurant.setIsBoosted(isBoosted);
			restaurant.setSimulatedScoreFilter(simulatedScoreFilter);
			return restaurant;
		}
	}

}
