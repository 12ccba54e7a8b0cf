/*
 * Static locator forwarding getAnalytics and getOrders to a ServicesProvider installed through
 * setDelegate. Until then the delegate is null, so either getter throws NullPointerException.
 */
package com.brarozo.core.providers;

import com.brarozo.core.analytics.business.restaurantlist.SearchEvents;
import com.brarozo.core.di.modules.ServicesProvider;
import com.brarozo.order.service.CpfStorage;

public class OrderAnalyticsHolder {
    private static ServicesProvider delegate;

    public static void setDelegate(ServicesProvider delegate) {
        OrderAnalyticsHolder.delegate = delegate;
    }

    public static SearchEvents getAnalytics() {
        return delegate.analytics();
    }

    public static CpfStorage getOrders() {
        return delegate.orders();
    }
}
