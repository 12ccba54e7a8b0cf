/*
 * Maps each supported digital wallet to a short code and a display name, and resolves a wallet
 * back from its code.
 */
package com.miretec.webservice.model.payment;

public enum DigitalWalletType {

    VISA_CHECKOUT("VCO", "Visa Checkout"),
    ANDROID_PAY("ANDPAY", "Android Pay"),
    SAMSUNG_PAY("SAMPAY", "Samsung Pay");

    private final String code;
    private final String name;

    private DigitalWalletType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() with a case-sensitive exact match, so "vco" or null finds nothing and throws
     * IllegalArgumentException.
     */
    public static DigitalWalletType ofCode(String code) {
        for (DigitalWalletType type : values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("No DigitalWalletType of code '%s'", code));
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
