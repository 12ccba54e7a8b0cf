/*
 * Holds one order's data: amounts, dates, client details, customer, address, campaign, payment
 * lines, status entries and per-restaurant item lists. The item-based totals are computed on
 * demand by walking restaurantOrder and its items, with isEmpty guarding each walk; they do not
 * use the stored itemsTotalAmount or totalAmount fields. addItem, clear, clearRestaurant and
 * clearCampaign change that same item tree in place, so a total read afterwards reflects the
 * change. equals and hashCode depend on the order number alone.
 */
package com.miretec.webservice.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Address;
import com.miretec.webservice.model.campaign.Campaign;
import com.miretec.webservice.model.restaurant.Evaluation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public class Order implements Serializable {
	/**
	 * The class is Serializable, so changing this value makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3541908466928255411L;
	/**
	 * The only input to equals and hashCode. clear() sets it to null, so an order held in a
	 * hash-based set or map should not have its number changed while it is stored there.
	 */
	private Long number;
    private Date date;
    private Long paymentId;
    /**
     * Stored as given. getTotalItens sums the items itself and never reads or updates this field,
     * and no total method here updates totalAmount either.
     */
    private BigDecimal itemsTotalAmount;
    private BigDecimal discount;
    private BigDecimal credit;
    private BigDecimal totalAmount;
    private BigDecimal deliveryFee;
    private String browser;
    private String obs;
    private String platform;
    private String product;
    private String medium;

    private String time;
    private String source;
    private String channel;
    private String campaignCode;
    private String campaignMessage;
    private String version;
    private String CPF;
    private String integrationCode;
    private Boolean favorite;

    private Date deliveryDate;
    private Date expectedTakeOutDate;
    private BigDecimal estimatedDeliveryTime;
    private BigDecimal expectedDeliveryTime;
    /**
     * Starts as false, unlike the other Boolean fields, which stay null until set.
     */
    private Boolean scheduled = false;

    private Long externalPaymentValidationId;
    private Currency currency;
    private Account customer;
    private Address address;
    private Campaign campaign;
    private Evaluation evaluation;

    private List<StatusOrder> status;
    private List<PaymentOrder> payment;
    /**
     * The item totals, isEmpty, addItem and the clear methods all work on this list, and addItem
     * always writes to index 0.
     */
    private List<RestaurantOrder> restaurantOrder;

    private Boolean togo;
	
	public BigDecimal getDeliveryFee() {
		return deliveryFee;
	}
	public void setDeliveryFee(BigDecimal deliveryFee) {
		this.deliveryFee = deliveryFee;
	}
	public Boolean getTogo() {
		return togo;
	}
	public void setTogo(Boolean togo) {
		this.togo = togo;
	}
	public List<RestaurantOrder> getRestaurantOrder() {
		return restaurantOrder;
	}
	public void setRestaurantOrder(List<RestaurantOrder> restaurantOrder) {
		this.restaurantOrder = restaurantOrder;
	}
	public Long getNumber() {
		return number;
	}
	public void setNumber(Long number) {
		this.number = number;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public Account getCustomer() {
		return customer;
	}
	public void setCustomer(Account customer) {
		this.customer = customer;
	}
	public BigDecimal getEstimatedDeliveryTime() {
		return estimatedDeliveryTime;
	}
	public void setEstimatedDeliveryTime(BigDecimal estimatedDeliveryTime) {
		this.estimatedDeliveryTime = estimatedDeliveryTime;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public List<PaymentOrder> getPayment() {
		return payment;
	}
	public void setPayment(List<PaymentOrder> payment) {
		this.payment = payment;
	}
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String browser) {
		this.browser = browser;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public BigDecimal getItemsTotalAmount() {
		return itemsTotalAmount;
	}
	public void setItemsTotalAmount(BigDecimal itemsTotalAmount) {
		this.itemsTotalAmount = itemsTotalAmount;
	}
	public BigDecimal getDiscount() {
		return discount;
	}
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
	public BigDecimal getCredit() {
		return credit;
	}
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getCampaignCode() {
		return campaignCode;
	}
	public void setCampaignCode(String campaignCode) {
		this.campaignCode = campaignCode;
	}
	public String getCampaignMessage() {
		return campaignMessage;
	}
	public void setCampaignMessage(String campaignMessage) {
		this.campaignMessage = campaignMessage;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getObs() {
		return obs;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}
	public List<StatusOrder> getStatus() {
		return status;
	}
	public void setStatus(List<StatusOrder> status) {
		this.status = status;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public String getCPF() {
		return CPF;
	}
	public void setCPF(String cPF) {
		CPF = cPF;
	}
	@JsonProperty("CPF")
	public void setUpperCaseCPF(String cPF) {
		CPF = cPF;
	}
	public Boolean getFavorite() {
		return favorite;
	}
	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}
	public BigDecimal getTotalItens() {
		// Sums item totals across every restaurant entry, skipping entries whose item list is
		// null. Returns zero when isEmpty() is true, that is when no restaurant entry holds items.
		BigDecimal total = new BigDecimal(0);
		if (!isEmpty()) {
			for (int i = 0; i < getRestaurantOrder().size(); i++) {
				// The null check on each entry's item list lets entries without items be skipped.
				// Each item's getTotalValue must be non-null, because BigDecimal.add throws on
				// null.
				if(getRestaurantOrder() != null && getRestaurantOrder().get(i).getItens() != null){
					for (ItemOrder item : getRestaurantOrder().get(i).getItens()) {
						total = total.add(item.getTotalValue());
					}
				}
			}
		}
		return total;
	}
	
	@Deprecated
	// total que era usado...
	public BigDecimal getTotalOrder() {
		// Items total plus delivery fee, minus discount and credit, with each null amount counted
		// as zero, then clamped at zero. For example, items 50, fee 5, discount 10 and credit 60
		// give -15, which is returned as 0.
		BigDecimal total = getTotalItens().add(deliveryFee == null ? new BigDecimal(0) : deliveryFee)
				.subtract(discount == null ? new BigDecimal(0) : discount)
				.subtract(credit == null ? new BigDecimal(0) : credit);
		return total.compareTo(new BigDecimal(0)) < 0 ? new BigDecimal(0) : total;

	}
	
	public BigDecimal getTotalOrderValue() {
		// Same as getTotalOrder, but the order-level discount is left out. Items 40, fee 5 and
		// credit 10 give 35; with credit 60 the result of -15 is clamped to 0.
		BigDecimal total = getTotalItens().add(deliveryFee == null ? new BigDecimal(0) : deliveryFee)
				.subtract(credit == null ? new BigDecimal(0) : credit);
		return total.compareTo(new BigDecimal(0)) < 0 ? new BigDecimal(0) : total;
	}

	
	
	/**
	 * Follows the same traversal and emptiness rule as getTotalItens, summing each
	 * item's additions.
	 */
	public BigDecimal getTotalAdditions() {
		BigDecimal total = new BigDecimal(0);
		if (!isEmpty()) {
			for (int i = 0; i < getRestaurantOrder().size(); i++) {
				if(getRestaurantOrder() != null && getRestaurantOrder().get(i).getItens() != null){
					for (ItemOrder item : getRestaurantOrder().get(i).getItens()) {
						total = total.add(item.getTotalAdditions());
					}
				}
			}
		}
		return total;
	}
	
	/**
	 * Follows the same traversal and emptiness rule as getTotalItens, summing each
	 * item's discounts.
	 */
	public BigDecimal getTotalDiscounts() {
		BigDecimal total = new BigDecimal(0);
		if (!isEmpty()) {
			for (int i = 0; i < getRestaurantOrder().size(); i++) {
				if(getRestaurantOrder() != null && getRestaurantOrder().get(i).getItens() != null){
					for (ItemOrder item : getRestaurantOrder().get(i).getItens()) {
						total = total.add(item.getTotalDiscounts());
					}
				}
			}
		}
		return total;
	}

	/**
	 * The order is empty when the first restaurant entry is missing or no restaurant entry holds
	 * items.
	 */
	public Boolean isEmpty() {
		// Because of the get(0) null test, a list like [null, entry with two items] counts as
		// empty, and every total then returns zero.
		if (restaurantOrder == null || restaurantOrder.size() == 0
				|| restaurantOrder.get(0) == null)
			return true;
		else {
			// Null entries and entries with null or empty item lists are passed over. One entry
			// holding at least one item is enough to make the order non-empty.
			for (RestaurantOrder entry : restaurantOrder) {
				if (entry != null && entry.getItens() != null && entry.getItens().size() != 0)
					return false;
			}
			return true;
		}
	}

	/**
	 * Drops the payment lines and the fields nulled below. Every restaurant entry is kept but
	 * given a new empty item list, so isEmpty returns true afterwards. Discount, totals, customer,
	 * address, status and the campaign object keep their values.
	 */
	public void clear(){
		payment = null;
		if (restaurantOrder != null) {
			// The loop variable shadows the field, so inside the loop the name refers to the
			// current entry.
			for (RestaurantOrder restaurantOrder : restaurantOrder) {
				restaurantOrder.setItens(new ArrayList<ItemOrder>());
			}
		}

		deliveryFee = null;
		obs = null;
		campaignCode = null;
		number = null;
		credit = null;
		deliveryDate = null;
		CPF = null;
	}
	
	/**
	 * Requires restaurantOrder to be non-null and the index to be in range; otherwise the access
	 * throws. It replaces that entry's items with a new empty list and returns true only if the
	 * entry held at least one item. A null or empty item list is left untouched and false is
	 * returned.
	 */
	public Boolean clearRestaurant(int restaurantOrderIndex){
		Boolean cleared = false;
		if(getRestaurantOrder().get(restaurantOrderIndex).getItens() != null && getRestaurantOrder().get(restaurantOrderIndex).getItens().size() != 0){
			getRestaurantOrder().get(restaurantOrderIndex).setItens(new ArrayList<ItemOrder>());
			cleared = true;
		}
		return cleared;
	}
	
	/**
	 * New items always go to the first restaurant entry. A null list is first created with a
	 * single empty entry. A non-null but empty list is not filled, so get(0) then throws
	 * IndexOutOfBoundsException.
	 */
	public void addItem(ItemOrder newItem){
		if(restaurantOrder == null){
			restaurantOrder = new ArrayList<RestaurantOrder>();
			restaurantOrder.add(new RestaurantOrder());
		}
		if(restaurantOrder.get(0).getItens() == null){
			restaurantOrder.get(0).setItens(new ArrayList<ItemOrder>());
		}
		restaurantOrder.get(0).getItens().add(newItem);
	}
		
	public Date getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public Boolean getScheduled() {
		return scheduled;
	}
	public void setScheduled(Boolean scheduled) {
		this.scheduled = scheduled;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getMedium() {
		return medium;
	}
	public void setMedium(String medium) {
		this.medium = medium;
	}
	public String getIntegrationCode() {
		return integrationCode;
	}
	public void setIntegrationCode(String integrationCode) {
		this.integrationCode = integrationCode;
	}
	public Campaign getCampaign() {
		return campaign;
	}
	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}
	public BigDecimal getExpectedDeliveryTime() {
		return expectedDeliveryTime;
	}
	public void setExpectedDeliveryTime(BigDecimal expectedDeliveryTime) {
		this.expectedDeliveryTime = expectedDeliveryTime;
	}
	public Date getExpectedTakeOutDate() {
		return expectedTakeOutDate;
	}
	
	public void setExpectedTakeOutDate(Date expectedTakeOutDate) {
		this.expectedTakeOutDate = expectedTakeOutDate;
	}
	
	public Evaluation getEvaluation() {
		return evaluation;
	}
	public void setEvaluation(Evaluation evaluation) {
		this.evaluation = evaluation;
	}

	public Long getExternalPaymentValidationId() {
		return externalPaymentValidationId;
	}

	public void setExternalPaymentValidationId(Long externalPaymentValidationId) {
		this.externalPaymentValidationId = externalPaymentValidationId;
	}

	/**
	 * Equality depends only on the order number; an order without a number equals only itself.
	 * hashCode follows the order number.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof Order) {
			if (this.getNumber() == null) {
				return this == obj;
			}
			// A numbered order never equals an unnumbered one, because Long.equals(null) is false.
			return this.getNumber().equals(((Order) obj).getNumber());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// All unnumbered orders hash to 0, which stays consistent with equals because each of them
		// equals only itself.
		return number == null ? 0 : number.hashCode();
	}
	
	/**
	 * Clears the order-level campaign code, discount, credit and payment lines. It then walks
	 * every item, and every garnish item under each item's choices, nulling campaign code,
	 * description and discount. The campaign object and campaignMessage are left untouched.
	 */
	public void clearCampaign() {
		setCampaignCode(null);
		setDiscount(null);
		setCredit(null);
		setPayment(null);

		// The four order-level resets above happen even when there are no restaurant entries,
		// because the early return comes after them.
		if (this.getRestaurantOrder() == null || this.getRestaurantOrder().isEmpty()) {
			return;
		}

		for (int restaurantIndex = 0; restaurantIndex < this.getRestaurantOrder().size(); restaurantIndex++) {
			if (this.getRestaurantOrder().get(restaurantIndex).getItens() == null ||
					this.getRestaurantOrder().get(restaurantIndex).getItens().isEmpty()) {
				continue;
			}

			for (int itemIndex = 0; itemIndex < this.getRestaurantOrder().get(restaurantIndex).getItens().size(); itemIndex++) {
				// Null or empty choice and garnish lists are skipped, but the item itself is still
				// cleared at the end of each iteration.
				if (this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).getChoices() != null &&
						!this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).getChoices().isEmpty()) {
					for (int choiceIndex = 0; choiceIndex < this.getRestaurantOrder().get(restaurantIndex).getItens().
							get(itemIndex).getChoices().size(); choiceIndex++) {
						if (this.getRestaurantOrder().get(restaurantIndex)
								.getItens().get(itemIndex).getChoices().get(choiceIndex).getGarnishItens() != null &&
								!this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).
										getChoices().get(choiceIndex).getGarnishItens().isEmpty()) {
							for (int garnishOrderItemIndex = 0; garnishOrderItemIndex < this.getRestaurantOrder()
									.get(restaurantIndex).getItens().get(itemIndex).
											getChoices().get(choiceIndex).getGarnishItens().size(); garnishOrderItemIndex++) {
								this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex)
										.getChoices().get(choiceIndex).getGarnishItens().get(garnishOrderItemIndex)
										.setCampaignCode(null);
								this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex)
										.getChoices().get(choiceIndex).getGarnishItens().get(garnishOrderItemIndex)
										.setCampaignDescription(null);
								this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex)
										.getChoices().get(choiceIndex).getGarnishItens().get(garnishOrderItemIndex)
										.setDiscount(null);
							}
						}

					}
				}

				this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).setCampaignCode(null);
				this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).setCampaignDescription(null);
				this.getRestaurantOrder().get(restaurantIndex).getItens().get(itemIndex).setDiscount(null);
			}

		}
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public Long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(Long paymentId) {
		this.paymentId = paymentId;
	}
}
