/*
 * Sets the package-private dependencies of CreditCardListPresenter from outside, one static setter
 * per field, each a plain assignment. All three must be set before onCreate, which uses the
 * tracker and the executor and starts a task that uses the service.
 */
package com.brarozo.payment.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.payment.business.CreditCardService;

public final class CreditCardListPresenterInjector {

    public static void injectTaskExecutor(CreditCardListPresenter presenter, BackgroundTaskExecutor taskExecutor) {
        presenter.taskExecutor = taskExecutor;
    }

    public static void injectCardRepository(CreditCardListPresenter presenter, CreditCardService cardRepository) {
        presenter.cardRepository = cardRepository;
    }

    public static void injectAnalyticsTracker(CreditCardListPresenter presenter, AnalyticsTracker analyticsTracker) {
        presenter.analyticsTracker = analyticsTracker;
    }
}
