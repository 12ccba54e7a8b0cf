/*
 * Sets the package-private collaborators of PaymentPresenter from outside, one static setter per
 * field, each a plain assignment. All eight must be set before onCreate. onCreate at once uses the
 * tracker, order service, address repository and restaurant events, and on a fresh start the
 * executor. The remaining collaborators are used later by handlers and tasks.
 * injectAnalyticsTracker fills the field named checkoutAnalytics, so the parameter name and the
 * field name differ.
 */
package com.brarozo.payment.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

public final class PaymentPresenterInjector {

    /**
     * Every background task of the presenter runs through this executor, starting with
     * LoadPaymentTypesTask on a fresh start.
     */
    public static void injectTaskExecutor(PaymentPresenter presenter, BackgroundTaskExecutor taskExecutor) {
        presenter.taskExecutor = taskExecutor;
    }

    public static void injectOrderRepository(PaymentPresenter presenter, OrderService orderRepository) {
        presenter.orderRepository = orderRepository;
    }

    public static void injectRestaurantRepository(PaymentPresenter presenter, RestaurantInteractor restaurantRepository) {
        presenter.restaurantRepository = restaurantRepository;
    }

    public static void injectAddressRepository(PaymentPresenter presenter, AddressRepository addressRepository) {
        presenter.addressRepository = addressRepository;
    }

    /**
     * The account collaborator is read only when the CPF toggle is checked and the order has no
     * CPF.
     */
    public static void injectAccountRepository(PaymentPresenter presenter, AccountUseCases accountRepository) {
        presenter.accountRepository = accountRepository;
    }

    /**
     * The payment collaborator both reads the main card in LoadSelectedCardTask and stores it in
     * validateCardPayment.
     */
    public static void injectPaymentRepository(PaymentPresenter presenter, CreditCardService paymentRepository) {
        presenter.paymentRepository = paymentRepository;
    }

    public static void injectOrderAnalytics(PaymentPresenter presenter, RestaurantEvents orderAnalytics) {
        presenter.orderAnalytics = orderAnalytics;
    }

    public static void injectAnalyticsTracker(PaymentPresenter presenter, AnalyticsTracker analyticsTracker) {
        presenter.checkoutAnalytics = analyticsTracker;
    }
}
