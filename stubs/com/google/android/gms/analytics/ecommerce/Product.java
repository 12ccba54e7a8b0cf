package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics ecommerce product (play-services-analytics 8.4.0 can't run
 * against the served Play services 17): holds what it is given under the Measurement Protocol
 * product parameter names (nm, ca, pr, qu, ps, cd<n>).
 */
public class Product {

    private final Map<String, String> params = new LinkedHashMap<>();

    public Product setName(String name) {
        params.put("nm", name);
        return this;
    }

    public Product setCategory(String category) {
        params.put("ca", category);
        return this;
    }

    public Product setPrice(double price) {
        params.put("pr", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        params.put("qu", String.valueOf(quantity));
        return this;
    }

    public Product setPosition(int position) {
        params.put("ps", String.valueOf(position));
        return this;
    }

    public Product setCustomDimension(int index, String value) {
        params.put("cd" + index, value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
