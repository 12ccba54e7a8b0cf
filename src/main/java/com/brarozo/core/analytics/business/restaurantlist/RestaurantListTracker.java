/*
 * Reports restaurant list and menu activity to four sinks. A GoogleTracker takes category/action
 * events, two property-map trackers take restaurant clicks, and an EventLogger takes restaurant
 * content views. RestaurantListTrackerFactory supplies all four through the package-private
 * constructor. Only trackRestaurantClick uses more than one sink; every other method reports to
 * exactly one.
 */
package com.brarozo.core.analytics.business.restaurantlist;

import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantsList;

import java.util.HashMap;
import java.util.Map;

public final class RestaurantListTracker implements RestaurantListEvents {

    private final GoogleTracker tracker;
    private final PushAnalyticsTracker propertiesTracker;
    private final AnalyticsTracker mapTracker;
    private final EventLogger purchaseTracker;

    /**
     * Package-private; RestaurantListTrackerFactory builds instances here from four providers, and
     * each argument is stored as given.
     */
    RestaurantListTracker(GoogleTracker tracker, PushAnalyticsTracker propertiesTracker,
                          AnalyticsTracker mapTracker, EventLogger purchaseTracker) {
        this.tracker = tracker;
        this.propertiesTracker = propertiesTracker;
        this.mapTracker = mapTracker;
        this.purchaseTracker = purchaseTracker;
    }

    @Override
    public void trackRestaurantClick(Restaurant restaurant, int position) {
        // The list position goes only into the GoogleTracker label. The restaurant details go only
        // into the property map.
        tracker.trackEvent("Lista Restaurante", "Clicar Restaurante", String.valueOf(position));
        Map<String, String> properties = new HashMap<>();
        properties.put("Frn ID", String.valueOf(restaurant.getId()));
        properties.put("Restaurant Name", restaurant.getName());
        properties.put("Cuisine", restaurant.getCategory());
        properties.put("Delivery Fee", String.valueOf(restaurant.getFixedDeliveryFee()));
        // A null evaluation average is sent as "None"; otherwise it is truncated to an int, so
        // 42.7 becomes "42".
        properties.put("Average Evaluation", restaurant.getEvaluationAverage() != null ? String.valueOf(restaurant.getEvaluationAverage().intValue()) : "None");
        // The same map and event name go to both property trackers.
        propertiesTracker.trackEvent("Click Restaurant", properties);
        mapTracker.trackEvent("Click Restaurant", properties);
    }

    @Override
    public void trackChangeAddress() {
        tracker.trackEvent("Lista Restaurante", "Trocar Endereço");
    }

    @Override
    public void trackOpenDetails() {
        tracker.trackEvent("Cardápio", "Clicar Detalhes Restaurante");
    }

    @Override
    public void trackEmptyList() {
        tracker.trackEvent("Lista Restaurante", "Lista Vazia");
    }

    @Override
    public void trackListViewed(RestaurantsList restaurants) {
        // The label is the restaurant count, so twelve restaurants send "12". Both the list object
        // and its inner list must be non-null.
        final int size = restaurants.getRestaurants().size();
        tracker.trackEvent("Lista Restaurante", "Viu", String.valueOf(size));
    }

    @Override
    public void trackRestaurantView(Restaurant viewedRestaurants) {
        // Restaurant ID, name and category go to the EventLogger content view. No GoogleTracker
        // event is sent for an impression.
        purchaseTracker.logContentView(String.valueOf(viewedRestaurants.getId()),
                viewedRestaurants.getName(), viewedRestaurants.getCategory());
    }

    @Override
    public void trackMenuItemsTotal(int itemsTotal) {
        // The item count is the label, sent under the menu category rather than the list category.
        tracker.trackEvent("Cardápio", "TotalItens", String.valueOf(itemsTotal));
    }

    @Override
    public void trackAlertClick() {
        tracker.trackEvent("Lista Restaurante", "Clicar Alerta");
    }

    @Override
    public void trackOrderClick() {
        tracker.trackEvent("Lista Restaurante", "Clicar Pedido");
    }

    @Override
    public void trackAbTest(boolean b) {
        // true maps to variant "A" and false to "B". The variant is the action under a fixed
        // category, with no label.
        String value = b ? "A" : "B";
        tracker.trackEvent("AB Test New Home", value);
    }

}
