/*
 * Fills the AddressListPresenter's package-private dependency fields from outside its class, with
 * one static setter per field. All seven setters must run before the presenter's lifecycle begins.
 * onCreate uses analytics, and onStart uses the permissions, the user manager and the executor.
 * Loading uses the location provider and the repository, and the permission store is read on
 * permission results and clicks. A setter left uncalled leaves its field null.
 */
package com.brarozo.address.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.login.facebook.AccountUseCases;

public final class AddressListPresenterInjector {

	public static void setTaskExecutor(final AddressListPresenter presenter, final BackgroundTaskExecutor taskExecutor) {
		presenter.taskExecutor = taskExecutor;
	}

	public static void setAddressRepository(final AddressListPresenter presenter, final AddressRepository addressRepository) {
		presenter.addressRepository = addressRepository;
	}

	public static void setLocationProvider(final AddressListPresenter presenter, final LocationProvider locationProvider) {
		presenter.locationProvider = locationProvider;
	}

	public static void setUserManager(final AddressListPresenter presenter, final AccountUseCases userManager) {
		presenter.userManager = userManager;
	}

	public static void setRuntimePermissions(final AddressListPresenter presenter, final RuntimePermissions runtimePermissions) {
		presenter.runtimePermissions = runtimePermissions;
	}

	public static void setPermissionStore(final AddressListPresenter presenter, final RationaleStore permissionStore) {
		presenter.permissionStore = permissionStore;
	}

	public static void setAnalytics(final AddressListPresenter presenter, final AnalyticsTracker analytics) {
		presenter.analytics = analytics;
	}
}
