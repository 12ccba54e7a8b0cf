package com.brarozo.core.analytics.trackers;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;
import java.util.Currency;

public final class AnswersEventLogger implements EventLogger {

    @Override
    public void logPurchase2(final String name, final String itemId, final String itemType, long price, Currency currency) {
        final PurchaseEvent purchaseEvent = new PurchaseEvent();
        purchaseEvent.putItemId(name);
        purchaseEvent.putItemName(itemId);
        purchaseEvent.putItemType(itemType);
        // The long is converted as a whole number with no scale, so the amount must already be in
        // the intended unit.
        purchaseEvent.putItemPrice(new BigDecimal(price));
        purchaseEvent.putCurrency(currency);
        // Every purchase is reported as successful; no failure path exists here.
        purchaseEvent.putSuccess(true);
        Answers.getInstance().logPurchase(purchaseEvent);
    }

    @Override
    public void logAddToCart2(final String itemId, final String itemName, final String itemType, BigDecimal itemPrice, Currency currency) {
        final AddToCartEvent addToCartEvent = new AddToCartEvent();
        addToCartEvent.putItemId(itemId);
        addToCartEvent.putItemName(itemName);
        addToCartEvent.putItemType(itemType);
        addToCartEvent.putItemPrice(itemPrice);
        addToCartEvent.putCurrency(currency);
        Answers.getInstance().logAddToCart(addToCartEvent);
    }

    @Override
    public void logContentView2(final String itemId, final String itemName, final String itemType) {
        final ContentViewEvent event = new ContentViewEvent();
        event.putContentId(itemId);
        event.putContentName(itemName);
        event.putContentType(itemType);
        Answers.getInstance().logContentView(event);
    }
}
