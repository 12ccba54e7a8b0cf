/*
 * Checks a card typed on the insert screen and, when every check passes, saves it on a background
 * task and hands it back to the view. submitCard calls validateCard, which stops at the first bad
 * field and shows that field's message. Any failed check is also tracked as invalid fields. A
 * successful save tracks the event and returns the card through returnCreditCard, and a failed
 * save shows the error message. The executor, service and tracker are set through the injector
 * before onCreate.
 */
package com.brarozo.payment.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.payment.CreditCardEvents;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.payment.view.CreditCardInsertView;
import com.brarozo.toolkit.format.DocumentValidator;

public final class InsertCreditCardPresenter extends BasePresenter<CreditCardInsertView> {

    BackgroundTaskExecutor taskExecutor;
    CreditCardService cardRepository;
    AnalyticsTracker analyticsTracker;
    private final CreditCardEvents analyticsEvents;

    public static InsertCreditCardPresenter create(CreditCardInsertView view) {
        return new InsertCreditCardPresenter(view, BusinessHolder.getRestaurants());
    }

    private InsertCreditCardPresenter(CreditCardInsertView view, CreditCardEvents analyticsEvents) {
        super(view);
        this.analyticsEvents = analyticsEvents;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker.showAddCard();
    }

    /**
     * Nothing is saved when validation fails, and the view has already shown the message for the
     * first bad field.
     */
    public void submitCard(CreditCardOrder creditCard) {
        if (validateCard(creditCard)) {
            taskExecutor.executeTask(new SaveCreditCardTask(creditCard));
        } else {
            analyticsEvents.trackInvalidFields();
        }
    }

    /**
     * The checks run in a fixed order: number, expiry, CVV, holder name, holder document. Only the
     * first failure is reported. Example: a matching number with an empty CVV and an empty name
     * shows only the CVC message.
     */
    private boolean validateCard(CreditCardOrder creditCard) {
        boolean validCardRegex = false;
        if (creditCard.getNumber() != null) {
            // The number passes if it matches the pattern of any card type. A null number fails
            // without trying any pattern.
            for (CreditCardOrder.Type type : CreditCardOrder.Type.values()) {
                if (creditCard.getNumber().matches(type.getRegularExpression())) {
                    validCardRegex = true;
                    break;
                }
            }
        }
        if (!validCardRegex) {
            view.showMessageRes(R.string.insert_credit_card_invalid_number);
            return false;
        }
        // Null and empty are tested first, so DocumentValidator only receives a non-empty expiry.
        if (creditCard.getExpireDate() == null || creditCard.getExpireDate().isEmpty() || !DocumentValidator.isValidExpiry(creditCard.getExpireDate())) {
            view.showMessageRes(R.string.insert_credit_card_invalid_expire_date);
            return false;
        }
        // The CVV is only checked for presence; its length and digits are not checked.
        if (creditCard.getCvv() == null || creditCard.getCvv().isEmpty()) {
            view.showMessageRes(R.string.insert_credit_card_invalid_cvc);
            return false;
        }
        if (creditCard.getHolderName() == null || creditCard.getHolderName().isEmpty()) {
            view.showMessageRes(R.string.insert_credit_card_invalid_holder_name);
            return false;
        }
        // The holder document must be present and must also pass the CPF check.
        if (creditCard.getHolderDocument() == null || creditCard.getHolderDocument().isEmpty() ||
                !DocumentValidator.isValidCpf(creditCard.getHolderDocument())) {
            view.showMessageRes(R.string.insert_credit_card_invalid_holder_document);
            return false;
        }
        return true;
    }

    /**
     * Holds the card to save. onRun calls the service off the main thread, and the callbacks
     * report back to the view.
     */
    private class SaveCreditCardTask extends BackgroundTask {

        private CreditCardOrder creditCard;

        SaveCreditCardTask(CreditCardOrder creditCard) {
            this.creditCard = creditCard;
        }

        @Override
        public void onSuccess(Object result) {
            onCardSaved((Void) result);
        }

        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            return saveCard();
        }

        @Override
        public void onError(GeneralBusinessErrorException error) {
            view.showMessage(error.getMessage());
        }

        public Void saveCard() throws GeneralBusinessErrorException {
            cardRepository.saveCreditCard(creditCard);
            return null;
        }

        /**
         * The card handed back is the one the user submitted, not one read from the service.
         */
        public void onCardSaved(Void result) {
            analyticsEvents.trackCardSaved();
            view.returnCreditCard(creditCard);
        }
    }
}
