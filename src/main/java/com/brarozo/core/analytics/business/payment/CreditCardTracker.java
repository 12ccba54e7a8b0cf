/*
 * Turns credit card screen actions into GoogleTracker events taken from AnalyticsHolder. Saving
 * and invalid-field events share the add-card category, while opening the list and deleting a card
 * go under the payment category. Only the list event carries a label.
 */
package com.brarozo.core.analytics.business.payment;

import com.miretec.webservice.model.order.CreditCardOrder;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.providers.AnalyticsHolder;

import java.util.List;

public final class CreditCardTracker implements CreditCardEvents {

    private final GoogleTracker tracker;

    public static CreditCardTracker create() {
        return new CreditCardTracker(AnalyticsHolder.getTracker());
    }

    private CreditCardTracker(GoogleTracker tracker) {
        this.tracker = tracker;
    }


    @Override
    public void trackCardSaved() {
        tracker.trackEvent("Adicionar cartão", "CartaoSalvo");
    }

    @Override
    public void trackInvalidFields() {
        tracker.trackEvent("Adicionar cartão", "CamposInvalidos");
    }

    @Override
    public void trackListOpened(List<CreditCardOrder> cards) {
        // The label is the number of saved cards, so a list of 3 cards sends "3". A null list
        // throws here before any event is sent.
        final String cardsSize = String.valueOf(cards.size());
        tracker.trackEvent("Pagamento", "AbriuListaCartões", cardsSize);
    }

    @Override
    public void trackCardDeleted() {
        tracker.trackEvent("Pagamento", "ApagouCartão");
    }

}
