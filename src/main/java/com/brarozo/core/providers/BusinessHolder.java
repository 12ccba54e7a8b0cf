package com.brarozo.core.providers;

import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.tracking.TrackingActions;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionListener;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.payment.CreditCardEvents;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.di.modules.BusinessProvider;

/**
 * Static service locator that forwards each getter to the BusinessProvider installed through
 * setDelegate, returning the delegate's result directly without caching.
 */
public class BusinessHolder {
    /**
     * Null until setDelegate runs, and any getter called earlier throws NullPointerException. The
     * field is shared by every caller in the process.
     */
    private static BusinessProvider delegate;

    public static void setDelegate(BusinessProvider delegate) {
        BusinessHolder.delegate = delegate;
    }

    /**
     * Getter names differ from the delegate methods they call. For example, getPricing returns
     * eventTracker and getRestaurants returns userTracker, so follow the calls when changing them.
     */
    public static LocationPermissionListener getPricing() {
        return delegate.eventTracker();
    }

    public static TrackingActions getMenu() {
        return delegate.trackingActions();
    }

    public static PaymentEvents getCheckout() {
        return delegate.dataTracker();
    }

    public static LoginTracker getDelivery() {
        return delegate.cartTracker();
    }

    public static AddressTracker getPayment() {
        return delegate.orderTracker();
    }

    public static CreditCardEvents getRestaurants() {
        return delegate.userTracker();
    }
}
