/*
 * Holds the card details sent with a payment and derives a brand code from the card number.
 * getCodeIfood walks Type in declaration order and returns the code of the first brand whose
 * pattern matches the whole number. The result therefore depends only on number and never on the
 * other fields.
 */
package com.miretec.webservice.model.order;

import java.io.Serializable;

/**
 * A credit card used to pay an order; getCodeIfood gives the brand code its number matches.
 */
public class CreditCardOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String number;
	private String holderName;
	private String holderDocument;
	private String expireDate;
	private String cvv;
	private Boolean oneClickPayment;
	private String processingId;

	/**
	 * Card brands with their iFood codes and the pattern of their numbers.
	 */
	public enum Type {
		/**
		 * Accepts thirteen or sixteen digits starting with 4; for example "4111111111111111"
		 * matches here and yields "VIS".
		 */
		VISA("VIS", "^4[0-9]{12}(?:[0-9]{3})?$"),
		MASTERCARD("MC", "^5[1-5][0-9]{14}$"),
		AMEX("AM", "^3[47][0-9]{13}$"),
		/**
		 * The prefixes never overlap: AMEX needs 34 or 37, DINERS needs 300 to 305, 36 or 38. At
		 * most one brand can match a given number.
		 */
		DINERS("DNR", "^3(?:0[0-5]|[68][0-9])[0-9]{11}$");

		private String codeIfood;
		private String regularExpression;

		Type(String codeIfood, String regularExpression) {
			this.codeIfood = codeIfood;
			this.regularExpression = regularExpression;
		}

		public String getCodeIfood() {
			return codeIfood;
		}

		public String getRegularExpression() {
			return regularExpression;
		}
	}

	/**
	 * Null when the number matches no brand.
	 */
	public String getCodeIfood() {
		if (number != null) {
			for (Type type : Type.values()) {
				// String.matches tests the whole string, so a number with spaces such as "4111
				// 1111 1111 1111" matches no pattern and the method returns null.
				if (number.matches(type.getRegularExpression())) {
					return type.getCodeIfood();
				}
			}
		}
		return null;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getHolderDocument() {
		return holderDocument;
	}

	public void setHolderDocument(String holderDocument) {
		this.holderDocument = holderDocument;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getCvv() {
		return cvv;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public Boolean getOneClickPayment() {
		return oneClickPayment;
	}

	public void setOneClickPayment(Boolean oneClickPayment) {
		this.oneClickPayment = oneClickPayment;
	}

	public String getProcessingId() {
		return processingId;
	}

	public void setProcessingId(String processingId) {
		this.processingId = processingId;
	}
}
