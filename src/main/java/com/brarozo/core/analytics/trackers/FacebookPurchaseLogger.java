/*
 * Sends purchase events to Facebook's AppEventsLogger, which is built once from the application
 * context so that it never holds on to an activity. Each purchase carries the item count, payment
 * method and order id as string parameters, with the value always reported in BRL.
 */
package com.brarozo.core.analytics.trackers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public final class FacebookPurchaseLogger implements PurchaseLogger {

    private final AppEventsLogger appEventsLogger;

    public static FacebookPurchaseLogger create(final Context context) {
        return new FacebookPurchaseLogger(context);
    }

    private FacebookPurchaseLogger(final Context context) {
        appEventsLogger = AppEventsLogger.newLogger(context.getApplicationContext());
    }

    @Override
    public void logPurchase(final String orderId, final String paymentMethod, final long value, final int numItems) {
        final Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, String.valueOf(numItems));
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, paymentMethod);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId);
        // The long value becomes an exact BigDecimal, so 45 is reported as 45 BRL.
        appEventsLogger.logPurchase(new BigDecimal(value), Currency.getInstance("BRL"), bundle);
    }
}
