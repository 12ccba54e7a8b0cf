/*
 * Declares the saved-card screen's outputs: the card list, the chosen card going back, opening the
 * add-card screen, and switching delete mode.
 */
package com.brarozo.payment.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.List;

/**
 * Saved-card list contract driven by CreditCardListPresenter.
 */
public interface CreditCardListView extends BaseView {

    void showCreditCards(List<CreditCardOrder> creditCards);

    /**
     * Hands the chosen card, possibly null, back to the caller.
     */
    void showNewCreditCard(CreditCardOrder creditCard);

    void openInsertCard();

    void toggleDeleteMode();
}
