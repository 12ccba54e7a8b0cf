/*
 * Describes one accepted payment option as a serializable mutable bean: identity, display text, a
 * payment type, change acceptance, gateway settings and digital wallets. A nested enum maps card
 * brands to short codes. A copying constructor builds a new option from an existing one with a
 * different payment type.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class PaymentOption implements Serializable {
	/**
	 * Fixed version id; changing it makes serialized forms written with the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2538644867423845751L;

	private String code;
	private String description;
	private PaymentType paymentType;
	private String instruction;
	private Boolean acceptChange;
	private String creditCardRegex;
	private String posCode;
	private String gateway;
	/**
	 * The map is stored and returned by reference, so changes made through the caller's map show
	 * up here.
	 */
	private Map<String, String> gatewayOptions;
	private String localeKey;
	private Long receptionAccountId;
	private Set<String> digitalWallets;

	/**
	 * Returns the set held by this option itself, so edits to it change the option.
	 */
	public Set<String> getDigitalWallets() {
		return digitalWallets;
	}

	public void setDigitalWallets(Set<String> digitalWallets) {
		this.digitalWallets = digitalWallets;
	}

	/**
	 * Card brands with short codes; PAYPAL's code "PAY" equals the code of Gateway.PAYPAL in the
	 * payment package.
	 */
	public enum Type {
		VISA("VIS"),
		MASTERCARD("MC"),
		DINERS("DNR"),
		ELO("ELO"),
		AMEX("AM"),
		PAYPAL("PAY");

		private String code;

		private Type(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	public PaymentOption() {
		super();
	}

	/**
	 * Copies the basic fields of the given option, with a copy of the given payment type.
	 * @param option
	 * @param type
	 */
	public PaymentOption(PaymentOption option, PaymentType type) {
		// Only the payment type, code, acceptChange, instruction and description are set;
		// creditCardRegex, posCode, gateway, gatewayOptions, localeKey, receptionAccountId and
		// digitalWallets stay null in the new option.
		super();
		this.paymentType = new PaymentType(type);
		this.code = option.getCode();
		this.acceptChange = option.getAcceptChange();
		this.instruction = option.getInstruction();
		this.description = option.getDescription();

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

	public PaymentType getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public Boolean getAcceptChange() {
		return acceptChange;
	}

	public void setAcceptChange(Boolean acceptChange) {
		this.acceptChange = acceptChange;
	}
	
	public String getCreditCardRegex() {
		return creditCardRegex;
	}

	public void setCreditCardRegex(String creditCardRegex) {
		this.creditCardRegex = creditCardRegex;
	}
	
	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public Map<String, String> getGatewayOptions() {
		return gatewayOptions;
	}

	public void setGatewayOptions(Map<String, String> gatewayOptions) {
		this.gatewayOptions = gatewayOptions;
	}

	public String getLocaleKey() {
		return localeKey;
	}

	public void setLocaleKey(String localeKey) {
		this.localeKey = localeKey;
	}

	public Long getReceptionAccountId() {
		return receptionAccountId;
	}

	public void setReceptionAccountId(Long receptionAccountId) {
		this.receptionAccountId = receptionAccountId;
	}
}
