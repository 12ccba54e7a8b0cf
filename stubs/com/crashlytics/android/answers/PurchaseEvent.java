package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for the Answers purchase event, which no registry serves: holds the values put into it.
 */
public class PurchaseEvent {

    private String itemId;
    private String itemName;
    private String itemType;
    private BigDecimal itemPrice;
    private Currency currency;
    private boolean success;

    /**
     * The put methods return void in this stub, while the Answers event's return the event itself,
     * so calls can chain.
     */
    public void putItemId(String itemId) {
        this.itemId = itemId;
    }

    public void putItemName(String itemName) {
        this.itemName = itemName;
    }

    public void putItemType(String itemType) {
        this.itemType = itemType;
    }

    public void putItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void putCurrency(Currency currency) {
        this.currency = currency;
    }

    public void putSuccess(boolean success) {
        this.success = success;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public boolean getSuccess() {
        return success;
    }
}
