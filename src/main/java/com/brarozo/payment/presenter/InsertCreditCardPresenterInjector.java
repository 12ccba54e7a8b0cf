/*
 * Sets the package-private dependencies of InsertCreditCardPresenter from outside, one static
 * setter per field, each a plain assignment. All three must be set before onCreate, which uses the
 * tracker, and before submitCard, which uses the executor and whose task uses the service.
 */
package com.brarozo.payment.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.payment.business.CreditCardService;

public final class InsertCreditCardPresenterInjector {

    public static void injectTaskExecutor(InsertCreditCardPresenter presenter, BackgroundTaskExecutor taskExecutor) {
        presenter.taskExecutor = taskExecutor;
    }

    public static void injectCardRepository(InsertCreditCardPresenter presenter, CreditCardService cardRepository) {
        presenter.cardRepository = cardRepository;
    }

    public static void injectAnalyticsTracker(InsertCreditCardPresenter presenter, AnalyticsTracker analyticsTracker) {
        presenter.analyticsTracker = analyticsTracker;
    }
}
