/*
 * Contract for reporting credit card screen actions: opening the saved-card list, saving a card,
 * invalid input and deleting a card.
 */
package com.brarozo.core.analytics.business.payment;

import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.List;

public interface CreditCardEvents {

    void trackListOpened(List<CreditCardOrder> cards);

    void trackCardSaved();

    void trackInvalidFields();

    void trackCardDeleted();

}
