/*
 * Describes one payment line of an order: value, change, delivery fee, discount, promo code,
 * chosen payment option, card data, destination code, digital wallet, a card-on-file flag and
 * free-form string parameters. Apart from the lazily created parameter map it is plain storage,
 * and no amount here is derived from another. Order keeps a list of these lines, and its clear and
 * clearCampaign methods drop the whole list.
 */
package com.miretec.webservice.model.order;

import com.miretec.webservice.model.restaurant.PaymentOption;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PaymentOrder implements Serializable {
	public BigDecimal getDiscount() {
		return discount;
	}
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
	private BigDecimal value;
	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	private String promoCode;
	private BigDecimal deliveryFee;
	private BigDecimal discount;

	public BigDecimal getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(BigDecimal deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	/**
	 * The class is Serializable, so changing this value makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 301171300652524945L;
	
	private BigDecimal change;
	private PaymentOption paymentOption;
	private BigDecimal creditEffectFromCampaign;
	private CreditCardOrder creditCardOrder;
	private String destinationCode;
	/**
	 * Null until first read or set; getAdditionalParameters never returns null.
	 */
	private Map<String, String> additionalParameters;
	private String digitalWallet;
	
	/**
	 * Indicates whether the flow is using a card that has been previously registered.
	 */
	private boolean cardOnFile;
	
	
	public BigDecimal getChange() {
		return change;
	}
	public void setChange(BigDecimal change) {
		this.change = change;
	}
	public PaymentOption getPaymentOption() {
		return paymentOption;
	}
	
	public void setPaymentOption(PaymentOption paymentOption) {
		this.paymentOption = paymentOption;
	}
	public BigDecimal getCreditEffectFromCampaign() {
		return creditEffectFromCampaign;
	}
	public void setCreditEffectFromCampaign(BigDecimal creditEffectFromCampaign) {
		this.creditEffectFromCampaign = creditEffectFromCampaign;
	}
	public CreditCardOrder getCreditCardOrder() {
		return creditCardOrder;
	}
	public void setCreditCardOrder(CreditCardOrder creditCardOrder) {
		this.creditCardOrder = creditCardOrder;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public Map<String, String> getAdditionalParameters() {
		// Creates and keeps an empty HashMap on first access, so entries a caller puts into the
		// returned map stay on this payment. After setAdditionalParameters(null), the next read
		// starts a new empty map.
		if(additionalParameters == null) {
			additionalParameters = new HashMap<String, String>();
		}
		
		return additionalParameters;
	}
	public void setAdditionalParameters(Map<String, String> additionalParameters) {
		this.additionalParameters = additionalParameters;
	}
	
	public String getDigitalWallet() {
		return digitalWallet;
	}
	public void setDigitalWallet(String digitalWallet) {
		this.digitalWallet = digitalWallet;
	}
	public boolean isCardOnFile() {
		return cardOnFile;
	}
	public void setCardOnFile(boolean cardOnFile) {
		this.cardOnFile = cardOnFile;
	}

}
