/*
 * Holds one payment method with its code, display description, locale key, options and credit-card
 * flag. Equality, ordering and hashing look only at the description, so sorted or hashed
 * collections treat two entries with the same description as one. The nested Type enum maps short
 * codes to fixed kinds and records whether each kind is paid online.
 */
package com.miretec.webservice.model.restaurant;

import java.io.Serializable;
import java.util.List;

/**
 * Ordered, compared and hashed by description.
 */
public class PaymentType implements Serializable, Comparable<PaymentType>
{
    private static final long serialVersionUID = -7407595669955304662L;

    private String code;
    private String description;
    
    private String localeKey;
    
    private List<PaymentOption> paymentOptions;
    private Boolean creditCard; 
    
    /**
     * Starts true, so a new instance allows users unless set otherwise; the copy constructor also
     * leaves it true.
     */
    private boolean userAllowed = true;

    public PaymentType() {
    }

    /**
     * Copies only code, description and the credit-card flag; the locale key and payment options
     * stay null and userAllowed keeps its default of true, whatever the source holds.
     */
    public PaymentType(PaymentType paymentType) {
        this.code = paymentType.code;
        this.description = paymentType.getDescription();
        this.creditCard = paymentType.creditCard;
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
    
    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }
    
    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }
    
    public Boolean getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(Boolean creditCard) {
        this.creditCard = creditCard;
    }

    @Override
    public int compareTo(PaymentType o) {
        // Needs a non-null description on this instance, and String.compareTo throws on a null
        // argument, so both descriptions must be set before sorting.
        return getDescription().compareTo(o.getDescription());
    }

    
    public String getLocaleKey() {
        return localeKey;
    }

    
    public void setLocaleKey(String localeKey) {
        this.localeKey = localeKey;
    }

    
    public boolean isUserAllowed() {
        return userAllowed;
    }

    
    public void setUserAllowed(boolean userAllowed) {
        this.userAllowed = userAllowed;
    }

    @Override
    public boolean equals(Object obj) {
    	if (obj != null && obj instanceof PaymentType)
    	{
    		PaymentType pt = (PaymentType)obj;
    		// Two null descriptions are equal, like two equal descriptions.
    		return this.description == null ? pt.getDescription() == null : this.description.equals(pt.getDescription());
    	}
    	return false;
    }
    
    @Override
    public int hashCode() {
    	// Hashes the description alone so it agrees with equals: a null description gives 7, any
    	// other gives 47 * 7 = 329 plus the string's hash.
    	int hash = 7;
        if (this.description != null) {
            hash= 47 * 7 + this.description.hashCode();
        }
        
        return hash;
    }

    /**
     * Each constant pairs a one-character code with whether payment happens online; only APP and
     * CREDIT_CARD_ONLINE are online.
     */
    public static enum Type {
    	APP("A", true),
        CREDIT_CARD_ONLINE("1", true),
        CHECK("2", false),
        CASH("3", false),
        FOOD_TICKET("4", false),
        CREDIT_CARD_OFFLINE("5", false);

        private String code;
        private Boolean onlinePayment;

        private Type(String code, Boolean onlinePayment) {
            this.code = code;
            this.onlinePayment = onlinePayment;
        }

        public static Type get(String code)
        {
            // Linear scan with a case-sensitive match: get("3") returns CASH, while get("a") or
            // get(null) matches nothing and returns null.
            for (Type type : Type.values())
            {
                if (type.getCode().equals(code))
                {
                    return type;
                }
            }
            return null;
        }
        
        public String getCode() {
            return code;
        }

        public Boolean isOnlinePayment() {
            return onlinePayment;
        }
    }
}
