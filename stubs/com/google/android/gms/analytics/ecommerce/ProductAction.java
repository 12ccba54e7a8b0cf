/*
 * Only records each value under its parameter key in one map, kept in insertion order; calling a
 * setter again replaces its earlier value, and getParams returns that same map, not a copy.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics ecommerce product action (play-services-analytics 8.4.0
 * can't run against the served Play services 17): holds what it is given under the Measurement
 * Protocol parameter names.
 */
public class ProductAction {

    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_REMOVE = "remove";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CHECKOUT_OPTION = "checkout_option";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> params = new LinkedHashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public ProductAction setProductActionList(String list) {
        params.put("&pal", list);
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        params.put("&cos", String.valueOf(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        params.put("&col", options);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        params.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        params.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        params.put("&tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        params.put("&ts", String.valueOf(shipping));
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        params.put("&tcc", couponCode);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
