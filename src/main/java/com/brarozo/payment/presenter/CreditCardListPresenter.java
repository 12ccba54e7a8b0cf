/*
 * Backs a screen that lists saved credit cards and lets the user pick, add or delete one, while it
 * remembers which card is selected. onCreate loads the list on a background task and keeps it in
 * cards. A removal starts a background delete but updates that list and the view at once, without
 * waiting for the task. A tapped card, or a card returned from the insert screen through
 * onActivityResult, goes to the view through showNewCreditCard. The executor, service and tracker
 * fields are set from outside through the injector and must be in place before onCreate runs.
 */
package com.brarozo.payment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.CreditCardOrder;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.payment.CreditCardEvents;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.payment.view.CreditCardListView;

import java.util.ArrayList;
import java.util.List;

public final class CreditCardListPresenter extends BasePresenter<CreditCardListView> {

    /**
     * Local copy of the loaded cards. LoadCreditCardsTask fills it and removeFromList shrinks it.
     * Cards are matched by number, not by identity.
     */
    private List<CreditCardOrder> cards = new ArrayList<>();
    /**
     * Card chosen on entry. removeFromList moves it to the first remaining card, or sets it to
     * null when the selected card itself was removed and none remain.
     */
    private CreditCardOrder selectedCard;
    private final CreditCardEvents analyticsEvents;

    /**
     * Package-private so CreditCardListPresenterInjector can set it. onCreate submits the load
     * task through it.
     */
    BackgroundTaskExecutor taskExecutor;
    CreditCardService cardRepository;
    AnalyticsTracker analyticsTracker;

    /**
     * Takes the analytics events from BusinessHolder.getRestaurants(). The injected fields are
     * still unset when this returns.
     */
    public static CreditCardListPresenter create(CreditCardListView view, CreditCardOrder selectedCard) {
        return new CreditCardListPresenter(view, BusinessHolder.getRestaurants(), selectedCard);
    }

    private CreditCardListPresenter(CreditCardListView view, CreditCardEvents analyticsEvents, CreditCardOrder selectedCard) {
        super(view);
        this.analyticsEvents = analyticsEvents;
        this.selectedCard = selectedCard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is tracked before the load starts. The list only appears once the task's
        // onSuccess runs.
        analyticsTracker.showCardManager();
        taskExecutor.executeTask(new LoadCreditCardsTask());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 301 with RESULT_OK and an intent is handled, so a cancelled result
        // leaves the view unchanged. The returned card is shown but is not added to cards.
        if (requestCode == 301 &&
                resultCode == Activity.RESULT_OK && data != null) {
            CreditCardOrder creditCard = (CreditCardOrder) data.getSerializableExtra("RESULT_EXTRA_KEY_CREDIT_CARD");
            view.showNewCreditCard(creditCard);
        }
    }

    public void addCard() {
        view.openInsertCard();
    }

    public void selectCard(CreditCardOrder card) {
        view.showNewCreditCard(card);
    }

    /**
     * The delete runs in the background while the local list and the view change right away. If
     * the delete fails, onError ignores it and the card stays off the screen until the next load.
     */
    public void removeCard(CreditCardOrder creditCard) {
        taskExecutor.executeTask(new RemoveCreditCardTask(creditCard));
        removeFromList(creditCard);
        view.showCreditCards(cards);
    }

    /**
     * Removes the first card whose number matches, then reselects the first remaining card.
     * Example: cards A, B, C with C selected; removing B leaves A, C and selects A.
     */
    private void removeFromList(CreditCardOrder removedCard) {
        if (selectedCard.getNumber().equals(removedCard.getNumber())) {
            selectedCard = null;
        }
        // A value of -1 means no card matched, so removing a card that is not in the list leaves
        // the list unchanged.
        int removedCardIndex = -1;
        for (int i = 0; i < cards.size(); i++) {
            CreditCardOrder card = cards.get(i);
            if (card.getNumber().equals(removedCard.getNumber())) {
                removedCardIndex = i;
                break;
            }
        }
        if (removedCardIndex != -1) {
            cards.remove(removedCardIndex);
        }
        if (!cards.isEmpty()) {
            selectedCard = cards.get(0);
        }
    }

    public void showSelectedCard() {
        view.showNewCreditCard(selectedCard);
    }

    /**
     * Fetches the saved cards off the main thread, and onSuccess hands them to onCardsLoaded.
     */
    private class LoadCreditCardsTask extends BackgroundTask {

        @Override
        public void onSuccess(Object result) {
            onCardsLoaded((List<CreditCardOrder>) result);
        }

        @Override
        public List<CreditCardOrder> onRun() throws GeneralBusinessErrorException {
            return loadCards();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            // Do nothing.
        }

        public List<CreditCardOrder> loadCards() throws GeneralBusinessErrorException {
            return cardRepository.getCreditCardList();
        }

        /**
         * The fetched cards are appended to the existing cache. The view receives the fetched list
         * itself.
         */
        public void onCardsLoaded(List<CreditCardOrder> allCards) {
            analyticsEvents.trackListOpened(allCards);
            cards.addAll(allCards);
            view.showCreditCards(allCards);
        }
    }

    public void toggleDeleteMode() {
        view.toggleDeleteMode();
    }

    /**
     * Deletes one card through the service. On success only the deletion is tracked, because
     * removeCard has already updated the list and the view.
     */
    private class RemoveCreditCardTask extends BackgroundTask {

        private final CreditCardOrder order;

        RemoveCreditCardTask(CreditCardOrder order) {
            this.order = order;
        }

        @Override
        public void onSuccess(Object result) {
            onCardRemoved((Void) result);
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return deleteCard();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            // Do nothing.
        }

        /**
         * Returns null so the task has a Void result to hand to onSuccess.
         */
        public Void deleteCard() throws GeneralBusinessErrorException {
            cardRepository.removeCreditCard(order);
            return null;
        }

        public void onCardRemoved(Void result) {
            analyticsEvents.trackCardDeleted();
        }
    }
}
