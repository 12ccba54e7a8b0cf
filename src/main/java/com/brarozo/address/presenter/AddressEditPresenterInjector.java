/*
 * Assigns the AddressEditPresenter's package-private dependency fields from outside the class,
 * with one static setter per field. All five setters must run on a new presenter before its
 * lifecycle starts: onCreate uses analytics, and saving uses the executor, the account use cases,
 * the order service and the repository. A skipped setter leaves its field null.
 */
package com.brarozo.address.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;

public final class AddressEditPresenterInjector {

	public static void setTaskExecutor(final AddressEditPresenter presenter, final BackgroundTaskExecutor taskExecutor) {
		presenter.taskExecutor = taskExecutor;
	}

	public static void setUserManager(final AddressEditPresenter presenter, final AccountUseCases userManager) {
		presenter.userManager = userManager;
	}

	public static void setOrderAddressUpdater(final AddressEditPresenter presenter, final OrderService orderAddressUpdater) {
		presenter.orderAddressUpdater = orderAddressUpdater;
	}

	public static void setAddressRepository(final AddressEditPresenter presenter, final AddressRepository addressRepository) {
		presenter.addressRepository = addressRepository;
	}

	public static void setAnalytics(final AddressEditPresenter presenter, final AnalyticsTracker analytics) {
		presenter.analytics = analytics;
	}
}
