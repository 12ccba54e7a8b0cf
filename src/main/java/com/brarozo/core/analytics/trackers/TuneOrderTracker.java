/*
 * Reports orders to the Tune singleton. trackOrder sends a plain "Orders" event plus a "Revenue"
 * event carrying the value in BRL. trackFirstOrder sends a single "FirstOrder" revenue event.
 */
package com.brarozo.core.analytics.trackers;

import com.tune.Tune;
import com.tune.TuneEvent;

public final class TuneOrderTracker implements OrderTracker {

    private final Tune tune;

    public TuneOrderTracker() {
        tune = Tune.getInstance();
    }

    @Override
    public void trackOrder(double orderValue) {
        tune.measureEvent("Orders");
        tune.measureEvent(new TuneEvent("Revenue").withRevenue(orderValue).withCurrencyCode("BRL"));
    }

    @Override
    public void trackFirstOrder(double orderValue) {
        tune.measureEvent(new TuneEvent("FirstOrder").withRevenue(orderValue).withCurrencyCode("BRL"));
    }
}
