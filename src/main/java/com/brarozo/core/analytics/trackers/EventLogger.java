/*
 * Analytics logging contract for content views, purchases and add-to-cart events. Purchases take
 * the price as a long, while add-to-cart takes a BigDecimal.
 */
package com.brarozo.core.analytics.trackers;

import java.math.BigDecimal;
import java.util.Currency;

public interface EventLogger {

    void logContentView(String contentId, String contentName, String contentType);

    void logPurchase(String itemId, String itemName, String itemType, long price, Currency currency);

    void logAddToCart(String itemId, String itemName, String itemType, BigDecimal price, Currency currency);
}
