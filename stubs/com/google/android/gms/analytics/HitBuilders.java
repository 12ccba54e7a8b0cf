package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics hit builders (play-services-analytics 8.4.0 can't run against
 * the served Play services 17): build() lays out what they are given as Measurement Protocol
 * parameters, products as "&pr<n><param>" and impressions as "&il<list>nm" and
 * "&il<list>pi<n><param>", counted from 1.
 */
public class HitBuilders {

    private HitBuilders() {
    }

    public static class HitBuilder {

        protected final Map<String, String> params = new LinkedHashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private ProductAction productAction;

        HitBuilder(String hitType) {
            params.put("&t", hitType);
        }

        /**
         * These return void in this stub; the library's HitBuilder setters and adders return the
         * builder so calls chain into build().
         */
        public void addProduct(Product product) {
            products.add(product);
        }

        public void addImpression(Product product, String impressionList) {
            List<Product> list = impressions.get(impressionList);
            if (list == null) {
                list = new ArrayList<>();
                impressions.put(impressionList, list);
            }
            list.add(product);
        }

        public void setProductAction(ProductAction action) {
            productAction = action;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new LinkedHashMap<>(params);
            for (int i = 0; i < products.size(); i++) {
                putProduct(hit, "&pr" + (i + 1), products.get(i));
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> entry : impressions.entrySet()) {
                hit.put("&il" + listIndex + "nm", entry.getKey());
                List<Product> list = entry.getValue();
                for (int i = 0; i < list.size(); i++) {
                    putProduct(hit, "&il" + listIndex + "pi" + (i + 1), list.get(i));
                }
                listIndex++;
            }
            if (productAction != null) {
                hit.putAll(productAction.getParams());
            }
            return hit;
        }

        private static void putProduct(Map<String, String> hit, String prefix, Product product) {
            for (Map.Entry<String, String> entry : product.getParams().entrySet()) {
                hit.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }

    public static class ScreenViewBuilder extends HitBuilder {

        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder {

        /**
         * Only the no-argument constructor exists here; the library also offers
         * EventBuilder(category, action).
         */
        public EventBuilder() {
            super("event");
        }

        public void setCategory(String category) {
            params.put("&ec", category);
        }

        public void setAction(String action) {
            params.put("&ea", action);
        }

        public void setLabel(String label) {
            params.put("&el", label);
        }
    }
}
