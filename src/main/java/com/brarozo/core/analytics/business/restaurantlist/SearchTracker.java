/*
 * Sends search activity to the GoogleTracker taken from AnalyticsHolder. The query is always the
 * action and counts or positions are the label. trackRestaurantSearchClick and
 * trackSearchRestaurantClick use different categories, "Search Restaurant Click" and
 * "SearchRestaurantClick", so their counts are kept apart.
 */
package com.brarozo.core.analytics.business.restaurantlist;

import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.providers.AnalyticsHolder;

public final class SearchTracker implements SearchEvents {

    private final GoogleTracker tracker;
    private final EventLogger purchaseTracker;

    public static SearchTracker create() {
        return new SearchTracker(AnalyticsHolder.getTracker(), AnalyticsHolder.getEventLogger());
    }

    private SearchTracker(GoogleTracker tracker, EventLogger purchaseTracker) {
        this.tracker = tracker;
        this.purchaseTracker = purchaseTracker;
    }

    @Override
    public void trackSearch(String query) {
        // The raw query text becomes the action under a fixed category, with no label.
        tracker.trackEvent("Search", query);
    }

    @Override
    public void trackSearchViews(String query, int restaurantViews, int dishViews) {
        // One call sends two events with the same query as the action. For example, 3 restaurant
        // views and 5 dish views send labels "3" and "5".
        tracker.trackEvent("Search Restaurant View", query, Integer.toString(restaurantViews));
        tracker.trackEvent("Search Dish View", query, Integer.toString(dishViews));
    }

    @Override
    public void trackRestaurantSearchClick(String query, int position) {
        tracker.trackEvent("Search Restaurant Click", query, Integer.toString(position));
    }

    @Override
    public void trackDishSearchClick(String query, int position) {
        tracker.trackEvent("Search Dish Click", query, Integer.toString(position));
    }

    @Override
    public void trackSearchRestaurantClick(String query, int position) {
        // String.valueOf gives the same text as Integer.toString for an int, so position 4 becomes
        // "4" in both click methods.
        tracker.trackEvent("SearchRestaurantClick", query, String.valueOf(position));
    }

}
