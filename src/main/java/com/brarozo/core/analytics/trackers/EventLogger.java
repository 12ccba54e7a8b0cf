package com.brarozo.core.analytics.trackers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Event sink whose parameter names differ between methods and implementations, so check argument
 * order at each call.
 */
public interface EventLogger {

    void logContentView2(String contentId, String contentName, String contentType);

    void logPurchase2(String orderId, String paymentMethod, String currency, long value, Currency aux);

    void logAddToCart2(String itemId, String itemName, String itemType, BigDecimal price, Currency currency);
}
