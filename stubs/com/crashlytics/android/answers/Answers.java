package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics Answers, which no registry serves: keeps the events it is given, in
 * order, so a run can read them back; sends nothing.
 */
public class Answers {

    private static final Answers instance = new Answers();

    private final List<Object> events = new ArrayList<>();

    private Answers() {
    }

    /**
     * Never null in this stub, unlike Answers, which gives null until Fabric has started it.
     */
    public static Answers getInstance() {
        return instance;
    }

    public void logPurchase(PurchaseEvent event) {
        events.add(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        events.add(event);
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public List<Object> getEvents() {
        return events;
    }
}
