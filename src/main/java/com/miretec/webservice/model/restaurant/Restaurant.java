/*
 * Holds one restaurant's data: identity, contact and registration details, delivery and pickup
 * settings, accepted payment and food types, ratings, menu, address and locale. Nearly every
 * member is a plain getter and setter over a nullable field. The only derived value is the site
 * URL. setSiteUrl stores the given value with its accent marks stripped. getSiteUrl returns that
 * stored value or, when none was set, builds a slug from the address location and the name. The
 * nested Availability enum turns OPEN and CLOSED codes into constants.
 */
package com.miretec.webservice.model.restaurant;

import com.miretec.webservice.util.TextNormalizer;
import com.miretec.webservice.model.account.Address;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.OpeningHour;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Restaurant implements Serializable
{
	private static final long serialVersionUID = -3457215308496589594L;

	/**
	 * Every field is a reference type and starts null, so "not set" differs from false or zero,
	 * and a caller that unboxes an unset Boolean or Integer gets a NullPointerException.
	 */
	private Long id;
    /**
     * Kept apart from id: setting one never updates the other, so the deprecated getRestaurantId
     * returns only what was passed to setRestaurantId.
     */
    private Long restaurantId;
	private String companyGroup;
	private String name;
	private String description;
	private String logoUrl;
	private String phone1;
	private String phone2;
	private String phone3;
	private String phoneIf;
	private BigDecimal distance;
	private Integer deliveryTime;
	private List<OpeningHour> openingHours;
	private Integer rankingBoost;
	private Boolean enabled;
	private Boolean unavailable;
	private String contact1;
	private Boolean offline;
	private Boolean closed;
	private BigDecimal avgPrice;
	private BigDecimal score;
	private List<PaymentType> paymentTypes;
	private List<FoodType> foodTypes;
	private FoodType mainFoodType;
	private BigDecimal minimunOrder;
	private Map<String, String> config;
	private Boolean supportsDelivery;
	private Boolean supportsTogo;
	/**
	 * Held separately from openingHours; nothing here derives one from the other, so both must be
	 * set by the caller.
	 */
	private OpeningHour nextOpeningHour;
	private List<CategoryMenu> menu;
	private BigDecimal evaluation;
	private BigDecimal evaluationAverage;

	private Address address;

	private String headerUrl;
	private Boolean recent;
	private Integer groupId;
	private String siteUrl;
    private Boolean supportsSchedule;
	
	private String partnerCode;
	
	private String email;
	
	private String CNPJ;
	private String IE;// Incricao Estadual = State Registration - loja
	private String IM;// Incricao Municipal = Municipal Registration - loja
	private String ownerName; // Nome do representante do restaurante
	private Group group;
	private String corporateName;
	private Boolean acceptOnlinePayment;
	private Boolean supportsOrderTracking;
	private Map<Long, BigDecimal> evaluations;
	private BigDecimal deliveryFee;
	private Integer takeoutTime;
	private TimeZone timezone;
	private Locale locale;
	private String uuid;
	private Integer areaCode;
    private Boolean supportsOwnDelivery;
	private Boolean isBoosted;
    private String shortDescription;
    private String tagline;
    
    private List<String> tags;
    private String salesforceId;

	public String getContact1() {
		return contact1;
	}

	public void setContact1(String contact1) {
		this.contact1 = contact1;
	}

	public Integer getRankingBoost() {
		return rankingBoost;
	}

	public void setRankingBoost(Integer rankingBoost) {
		this.rankingBoost = rankingBoost;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Deprecated
	public Long getRestaurantId() {
		return this.restaurantId;
	}

	@Deprecated
	public void setRestaurantId(Long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public String getCompanyGroup() {
		return companyGroup;
	}

	public void setCompanyGroup(String companyGroup) {
		this.companyGroup = companyGroup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	
	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}
	
	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}
	
	public String getPhone3() {
		return phone3;
	}

	public void setPhone3(String phone3) {
		this.phone3 = phone3;
	}
	
	public String getPhoneIf() {
		return phoneIf;
	}

	public void setPhoneIf(String phoneIf) {
		this.phoneIf = phoneIf;
	}	
	
	public BigDecimal getDistance() {
		return this.distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}
	
	public Integer getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Integer deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public List<OpeningHour> getOpeningHours() {
		return openingHours;
	}

	public void setOpeningHours(List<OpeningHour> opening_hours) {
		this.openingHours = opening_hours;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	public Boolean getUnavailable() {
		return unavailable;
	}

	public void setUnavailable(Boolean unavailable) {
		this.unavailable = unavailable;
	}
	
	public Boolean getOffline() {
		return offline;
	}

	public void setOffline(Boolean offline) {
		this.offline = offline;
	}

	public Boolean getClosed() {
		return closed;
	}
	
	public void setClosed(Boolean closed) {
		this.closed = closed;
	} 
	
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
	
	public BigDecimal getAvgPrice() {
		return avgPrice;
	}

	public void setAvgPrice(BigDecimal avgPrice) {
		this.avgPrice = avgPrice;
	}

    /**
     * Returns the stored list itself, so adding or removing entries changes this restaurant's
     * payment types; the other list and map getters behave the same way.
     */
    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

	public List<FoodType> getFoodTypes() {
		return foodTypes;
	}

	public void setFoodTypes(List<FoodType> foodTypes) {
		this.foodTypes = foodTypes;
	}

	public FoodType getMainFoodType() {
		return mainFoodType;
	}

	public void setMainFoodType(FoodType mainFoodType) {
		this.mainFoodType = mainFoodType;
	}

	public BigDecimal getMinimunOrder() {
		return minimunOrder;
	}

	public void setMinimunOrder(BigDecimal minimunOrder) {
		this.minimunOrder = minimunOrder;
	}

	public Map<String, String> getConfig() {
		return config;
	}

	public void setConfig(Map<String, String> config) {
		this.config = config;
	}

	public List<CategoryMenu> getMenu() {
		return menu;
	}
	
	public void setMenu(List<CategoryMenu> menu) {
		this.menu = menu;
	}

	public Boolean getSupportsDelivery() {
		return supportsDelivery;
	}

	public void setSupportsDelivery(Boolean supportsDelivery) {
		this.supportsDelivery = supportsDelivery;
	}

	public Boolean getSupportsTogo() {
		return supportsTogo;
	}

	public void setSupportsTogo(Boolean supportsTogo) {
		this.supportsTogo = supportsTogo;
	}
	
	public OpeningHour getNextOpeningHour() {
	    return nextOpeningHour;
	}
	
	public void setNextOpeningHour(OpeningHour nextOpeningHour) {
	    this.nextOpeningHour = nextOpeningHour;
	}
	
	public BigDecimal getEvaluation() {
		return evaluation;
	}

    public void setEvaluation(BigDecimal evaluation) {
		this.evaluation = evaluation;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getHeaderUrl() {
		return headerUrl;
	}

	public void setHeaderUrl(String headerUrl) {
		this.headerUrl = headerUrl;
	}
	
	public void setSiteUrl(String siteUrl) {
	    // A null argument is ignored, so any earlier value is kept and getSiteUrl keeps returning
	    // it instead of building one from the address.
	    if (siteUrl != null) {
	        // NFD splits accented letters into a base letter plus combining marks, which the \p{M}
	        // pattern then deletes: "café-centro" becomes "cafe-centro". Spaces and other
	        // characters are kept as given.
	        siteUrl = Normalizer.normalize(siteUrl, Normalizer.Form.NFD);
	        siteUrl = siteUrl.replaceAll("\\p{M}", "");
	        this.siteUrl = siteUrl;
	    }
    }

	/**
	 * Returns the stored value if present; otherwise builds a "city-state/name-district" slug from
	 * the address. Returns null when the address, its location, the city, the state, the district or
	 * the name is missing.
	 */
	public String getSiteUrl() {
	    // A stored value always wins, so once set it is returned even if the address or name
	    // changes later.
	    if (this.siteUrl != null) {
	        return this.siteUrl;
	    }
		if (this.address != null && this.address.getLocation() != null && 
			this.address.getLocation().getCity() != null && 
			this.address.getLocation().getState() != null &&
			this.address.getLocation().getDistrict() != null &&
			this.name != null) {
	    	// The city is normalized before its spaces become hyphens; the state never goes
	    	// through the normalizer.
	    	String city = TextNormalizer.normalize(this.address.getLocation().getCity().trim().toLowerCase());
	    	city = city.replace(" ", "-");
	    	// State is in the null check above, so a missing state gives null.
	    	String state = this.address.getLocation().getState().trim().toLowerCase();
	    	state = state.replace(" ", "-");
	    	// Unlike the city, the district has its spaces replaced before normalizing.
	    	String district = TextNormalizer.normalize(this.address.getLocation().getDistrict().trim().toLowerCase().replace(" ", "-"));
			// The name is lowercased before trimming and keeps its spaces until the encode step
			// below.
			String name = TextNormalizer.normalize(this.name.toLowerCase().trim());
			try {
				// Spaces become hyphens and every character outside ASCII letters, digits and
				// hyphen is dropped, leaving the encoder nothing to escape: a normalized "bar do
				// ze!" becomes "bar-do-ze".
				name = URLEncoder.encode(name.replace(" ", "-").replaceAll("[^A-Za-z0-9-]", ""), "UTF-8");
			} catch (Exception e) {
				// Encoding with a named charset declares a checked exception; this fallback yields
				// the same filtered text, just without the encode call.
				name = name.replace(" ", "-").replaceAll("[^A-Za-z0-9-]", "");
			}
	    	try {
	    		city = URLEncoder.encode(city.replace(" ", "-").replaceAll("[^A-Za-z0-9-]", ""), "UTF-8");
	    	} catch (Exception e) {
	    		city = city.replace(" ", "-").replaceAll("[^A-Za-z0-9-]", "");
	    	}
	    	try {
				// The state is only trimmed, lowercased and hyphenated, not filtered, so the
				// encoder escapes any reserved character left in it; a "/" would become "%2F".
				state = URLEncoder.encode(state, "UTF-8");
	    	} catch (Exception e) {
	    		// the state stays unencoded
	    	}
	    	try {
				// Runs of spaces collapse to one and each space or slash turns into a hyphen
				// before filtering, so a normalized district "centro/sul" becomes "centro-sul"
				// rather than "centrosul".
				district = URLEncoder.encode(district.replaceAll(" +", " ").replaceAll(" |\\/", "-").replaceAll("[^A-Za-z0-9-]", ""), "UTF-8");
	    	} catch (Exception e) {
	    		district = district.replace(" ", "-").replaceAll("[^A-Za-z0-9-]", "");
	    	}
	    	// Joins as city-state/name-district: city "porto-alegre", state "rs", name "bar-do-ze"
	    	// and district "centro" give "porto-alegre-rs/bar-do-ze-centro". This slash is the
	    	// only one in the result, since each piece had its slashes removed, turned into
	    	// hyphens or escaped.
	    	String url = city + "-" + state + "/" + name + "-" + district;
	    	url = Normalizer.normalize(url, Normalizer.Form.NFD);
	        url = url.replaceAll("\\p{M}", "");
	        return url;
		} else {
			return null;
		}
	}

	public enum Availability {
		OPEN("OPEN"), CLOSED("CLOSED");

		private String code;

		private Availability(String code) {
			this.code = code;
		}

		/**
		 * Codes equal the constant names and matching ignores case, so "open" and "Open" both give
		 * OPEN, while an unknown or null code returns null.
		 */
		public static Availability get(String code) {
			for (Availability availability : Availability.values()) {
				if (availability.getCode().equalsIgnoreCase(code)) {
					return availability;
				}
			}
			return null;
		}

		public String getCode() {
			return code;
		}
	}

	public Boolean getRecent()
	{
		return this.recent;
	}
	
	public void setRecent(Boolean recent)
	{
		this.recent = recent;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	
	public Boolean getSupportsSchedule() {
        return supportsSchedule;
    }

    public void setSupportsSchedule(Boolean supportsSchedule) {
        this.supportsSchedule = supportsSchedule;
    }

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	
	public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCNPJ() {
		return CNPJ;
	}

	/**
	 * The parameter name differs in case from the field, so the bare assignment writes the field
	 * without needing this.
	 */
	public void setCNPJ(String cNPJ) {
		CNPJ = cNPJ;
	}

	public String getIE() {
		return IE;
	}

	public void setIE(String iE) {
		IE = iE;
	}

	public String getIM() {
		return IM;
	}

	public void setIM(String iM) {
		IM = iM;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public String getCorporateName() {
		return corporateName;
	}

	public void setCorporateName(String corporateName) {
		this.corporateName = corporateName;
	}

	public Boolean getAcceptOnlinePayment() {
		return acceptOnlinePayment;
	}

	public void setAcceptOnlinePayment(Boolean acceptOnlinePayment) {
		this.acceptOnlinePayment = acceptOnlinePayment;
	}

	public Boolean getSupportsOrderTracking() {
		return supportsOrderTracking;
	}

	public void setSupportsOrderTracking(Boolean supportsOrderTracking) {
		this.supportsOrderTracking = supportsOrderTracking;
	}

	public Map<Long, BigDecimal> getEvaluations() {
		return evaluations;
	}

	public void setEvaluations(Map<Long, BigDecimal> evaluations) {
		this.evaluations = evaluations;
	}

	public BigDecimal getDeliveryFee() {
		return deliveryFee;
	}
	
	public void setDeliveryFee(BigDecimal deliveryFee) {
		this.deliveryFee = deliveryFee;
	}
	
	public Integer getTakeoutTime() {
		return takeoutTime;
	}
	
	public void setTakeoutTime(Integer takeoutTime) {
		this.takeoutTime = takeoutTime;
	}
	
	public TimeZone getTimezone() {
		return timezone;
	}

	public void setTimezone(TimeZone timezone) {
		this.timezone = timezone;
	}
	
	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Integer getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(Integer areaCode) {
		this.areaCode = areaCode;
	}

    public Boolean getSupportsOwnDelivery() {
        return supportsOwnDelivery;
    }

    public void setSupportsOwnDelivery(Boolean supportsOwnDelivery) {
        this.supportsOwnDelivery = supportsOwnDelivery;
    }

	public Boolean getIsBoosted() {
		return isBoosted;
	}

	public void setIsBoosted(Boolean isBoosted) {
		this.isBoosted = isBoosted;
	}

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    
    public List<String> getTags() {
        return tags;
    }

    
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    
    public BigDecimal getEvaluationAverage() {
        return evaluationAverage;
    }

    
    public void setEvaluationAverage(BigDecimal evaluationAverage) {
        this.evaluationAverage = evaluationAverage;
    }

    
    public String getSalesforceId() {
        return salesforceId;
    }

    
    public void setSalesforceId(String salesforceId) {
        this.salesforceId = salesforceId;
    }
}
