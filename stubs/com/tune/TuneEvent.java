package com.tune;

/**
 * Stand-in for the Tune event, which no registry serves: holds the name, revenue and currency it
 * is given.
 */
public class TuneEvent {

    private final String eventName;
    private double revenue;
    private String currencyCode;

    public TuneEvent(String eventName) {
        this.eventName = eventName;
    }

    public TuneEvent withRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public TuneEvent withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
