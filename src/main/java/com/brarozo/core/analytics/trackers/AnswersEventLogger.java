/*
 * Reports purchases, add-to-cart events and content views to Crashlytics Answers through its
 * singleton, building one event object per call. Purchase prices arrive as whole long values and
 * are converted to BigDecimal without scaling, while add-to-cart prices are passed through as
 * given.
 */
package com.brarozo.core.analytics.trackers;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;
import java.util.Currency;

public final class AnswersEventLogger implements EventLogger {

    @Override
    public void logPurchase(final String itemId, final String itemName, final String itemType, long price, Currency currency) {
        final PurchaseEvent purchaseEvent = new PurchaseEvent();
        purchaseEvent.putItemId(itemId);
        purchaseEvent.putItemName(itemName);
        purchaseEvent.putItemType(itemType);
        // new BigDecimal(long) keeps the integer exactly, so 2590 is sent as 2590 with no decimal
        // places.
        purchaseEvent.putItemPrice(new BigDecimal(price));
        purchaseEvent.putCurrency(currency);
        // Every purchase logged here is marked successful; there is no path that reports a
        // failure.
        purchaseEvent.putSuccess(true);
        Answers.getInstance().logPurchase(purchaseEvent);
    }

    @Override
    public void logAddToCart(final String itemId, final String itemName, final String itemType, BigDecimal itemPrice, Currency currency) {
        final AddToCartEvent addToCartEvent = new AddToCartEvent();
        addToCartEvent.putItemId(itemId);
        addToCartEvent.putItemName(itemName);
        addToCartEvent.putItemType(itemType);
        addToCartEvent.putItemPrice(itemPrice);
        addToCartEvent.putCurrency(currency);
        Answers.getInstance().logAddToCart(addToCartEvent);
    }

    @Override
    public void logContentView(final String contentId, final String contentName, final String contentType) {
        final ContentViewEvent event = new ContentViewEvent();
        event.putContentId(contentId);
        event.putContentName(contentName);
        event.putContentType(contentType);
        Answers.getInstance().logContentView(event);
    }
}
