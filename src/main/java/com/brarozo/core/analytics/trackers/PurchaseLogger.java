package com.brarozo.core.analytics.trackers;

/**
 * Reports a completed purchase to one analytics backend.
 */
public interface PurchaseLogger {

    /**
     * Logs a purchase event.
     *
     * @param orderId       Id of the order purchased, as a {@link String}.
     * @param paymentMethod Payment methods, as a {@link String}.
     * @param value         Value of the purchase that was made by the user.
     * @param numItems      Number of items purchased.
     */
    void logPurchase(String orderId, String paymentMethod, long value, int numItems);
}
