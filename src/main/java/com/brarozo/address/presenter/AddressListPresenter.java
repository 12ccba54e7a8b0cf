/*
 * Runs the address picker screen. On start it offers GPS-based suggestions when fine location
 * permission is granted and location is on, and for a logged-in user it loads the saved addresses.
 * Background tasks fetch nearby addresses, resolve a typed house number into a matching address,
 * delete a saved address and load the saved list, and each reports back to the view when it
 * finishes. Suggestions are kept in cachedAddresses and the saved list in loadedAddresses, so
 * later starts reuse them. Dependency fields are set through AddressListPresenterInjector before
 * onCreate.
 */
package com.brarozo.address.presenter;

import android.os.Bundle;
import android.text.format.DateUtils;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.permissions.Permission;
import br.com.miretec.ifoodsdk.core.permissions.PermissionResult;
import br.com.miretec.ifoodsdk.core.permissions.RequestPermissionListener;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.AddressListView;
import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.location.data.Coordinates;
import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.login.facebook.AccountUseCases;

import java.util.ArrayList;
import java.util.List;

public final class AddressListPresenter extends BasePresenter<AddressListView> implements RequestPermissionListener {

	/**
	 * Comes from BusinessHolder.getPayment() in create.
	 */
	private final AddressTracker addressAnalytics;
	/**
	 * Passed to the view as its edit mode in onCreate.
	 */
	private final boolean removeEnabled;

	/**
	 * Null until a location fetch returns a list. Once it is set, loadAddresses shows it instead
	 * of fetching again.
	 */
	private List<Address> cachedAddresses;
	/**
	 * Set only when the saved list comes back non-empty, so an empty or failed load lets the next
	 * onStart try again.
	 */
	private List<Address> loadedAddresses;

	BackgroundTaskExecutor taskExecutor;
	AddressRepository addressRepository;
	LocationProvider locationProvider;
	AccountUseCases userManager;
	RuntimePermissions runtimePermissions;
	RationaleStore permissionStore;
	AnalyticsTracker analytics;

	public static AddressListPresenter create(final AddressListView view) {
		return create(view, false);
	}

	/**
	 * The one-argument create passes false, so delete mode starts off.
	 */
	public static AddressListPresenter create(final AddressListView view, final boolean removeEnabled) {
		return new AddressListPresenter(view, BusinessHolder.getPayment(), removeEnabled);
	}

	private AddressListPresenter(final AddressListView view, final AddressTracker addressAnalytics, final boolean removeEnabled) {
		super(view);

		this.addressAnalytics = addressAnalytics;
		this.removeEnabled = removeEnabled;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		analytics.showGpsAddressSearch();

		view.setEditMode(removeEnabled);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Location suggestions load only with fine location permission; otherwise the
		// permission-denied panel is shown.
		if (runtimePermissions.hasPermission(Permission.ACCESS_FINE_LOCATION)) {
			view.hidePermissionDenied();
			loadAddresses();

		} else {
			view.showPermissionDenied();
		}

		// Saved addresses load at most once per presenter; loadedAddresses stays null after an
		// empty or failed load, so the next start retries.
		if (userManager.isLoggedIn() && loadedAddresses == null) {
			view.showLoading();
			taskExecutor.executeTask(new LoadCachedAddressesTask());
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the raw result to runtimePermissions and passes this as the listener for the list
		// overload below.
		runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onRequestPermissionsResult(final List<PermissionResult> permissionResults) {
		// Only the first result is read, since only fine location is requested here.
		if (permissionResults.isEmpty()) {
			return;
		}

		final PermissionResult result = permissionResults.get(0);
		// Stores the never-ask-again flag. onPermissionClick reads it to decide between opening
		// app settings and asking again.
		permissionStore.setRationaleShown(result.isNeverAskAgainChecked());

		if (result.isGranted()) {
			view.hidePermissionDenied();
			loadAddresses();
		}
	}

	private void loadAddresses() {
		// With location off, the location-disabled panel is shown and nothing is fetched.
		if (locationProvider.isEnabled()) {
			// Only the first fetch shows loading; later calls reuse the cached suggestions.
			if (cachedAddresses == null) {
				view.showLoading();
				taskExecutor.executeTask(new FetchLocationAddressesTask());

				view.hideLocationDisabled();
			} else {
				view.showSuggestions(cachedAddresses);
			}

		} else {
			view.showLocationDisabled();
		}
	}

	public void onAddClick() {
		addressAnalytics.trackAddressInsert();
		view.openInsertAddress();
	}

	public void onSettingsClick() {
		view.openLocationSettings();
	}

	/**
	 * An address that has a number goes straight to confirmation. One without a number asks the
	 * user for it, and the answer comes back through onSearch.
	 */
	public void onAddressClick(final Address address) {
		if (address.number() != null) {
			view.confirmAddress(address);

		} else {
			addressAnalytics.trackAddressSelectionStart();

			view.askForNumber(address);
		}
	}

	public void onPermissionClick() {
		// Once never-ask-again was checked, the system dialog will not appear, so the app's
		// settings page is opened instead.
		if (permissionStore.isRationaleShown()) {
			runtimePermissions.showApplicationsDetailsSettings();

		} else {
			runtimePermissions.requestPermission(Permission.ACCESS_FINE_LOCATION);
		}
	}

	public void onAddressInserted(final Address address) {
		view.confirmAddress(address);
	}

	public void onEditClick() {
		view.toggleDeleteMode();
	}

	public void onDeleteClick(final Address address) {
		view.confirmRemove(address);
	}

	public void onDeleteAddress(final Address address) {
		taskExecutor.executeTask(new DeleteAddressTask(address));
	}

	public void onSearch(final Address address, final String houseNumber) {
		addressAnalytics.trackHouseNumberInput();

		// A blank or whitespace-only number shows an error without searching; for example, "  "
		// trims to empty.
		if (!houseNumber.trim().isEmpty()) {
			taskExecutor.executeTask(new SearchAddressTask(address, houseNumber));
		} else {
			view.showNoNumberError();
		}
	}

	public void onNumberCancel() {
		addressAnalytics.trackHouseNumberCancel();
	}

	private class FetchLocationAddressesTask extends BackgroundTask {

		/**
		 * Whole seconds spent getting the location, reported to analytics as success or error.
		 */
		private int elapsedSeconds;

		@Override
		public void onError(final GeneralBusinessErrorException exception) {
			view.hideLoading();
			view.showEmptyState();
		}

		@Override
		public List<Address> onRun() throws GeneralBusinessErrorException {
			return fetchAddresses();
		}

		public List<Address> fetchAddresses() throws GeneralBusinessErrorException {
			final long beginTime = System.currentTimeMillis();
			final Coordinates location = locationProvider.getLocation();
			// Integer division truncates; for example, 2,700 ms gives 2 seconds.
			elapsedSeconds = (int) ((System.currentTimeMillis() - beginTime) / DateUtils.SECOND_IN_MILLIS);

			if (location == null) {
				addressAnalytics.trackLocationSearchError(elapsedSeconds);
				// A null result tells onAddressesFetched to show the empty state, not suggestions.
				return null;
			} else {
				addressAnalytics.trackLocationSearchSuccess(elapsedSeconds);
				return addressRepository.findAddressesByLocation(location);
			}
		}

		@Override
		public void onSuccess(final Object result) {
			onAddressesFetched((List<Address>) result);
		}

		public void onAddressesFetched(final List<Address> addresses) {
			view.hideLoading();

			if (addresses != null) {
				addressAnalytics.trackGpsSearchResults(addresses);

				view.showSuggestions(addresses);
				// Cached only on success, so a failed or null fetch is tried again on the next
				// start.
				cachedAddresses = addresses;

			} else {
				view.showEmptyState();
			}
		}
	}

	private class SearchAddressTask extends BackgroundTask {

		private final Address address;
		private final String houseNumber;

		SearchAddressTask(final Address address, final String houseNumber) {
			this.address = address;
			this.houseNumber = houseNumber;
		}

		@Override
		public void onError(final GeneralBusinessErrorException exception) {
			view.showInvalidNumber();
		}

		@Override
		public List<Address> onRun() throws GeneralBusinessErrorException {
			return searchAddresses();
		}

		public List<Address> searchAddresses() throws GeneralBusinessErrorException {
			final City city = new City(address.location().city());
			// The location's state string fills both of the first two State arguments, and
			// findAddresses reads only the state's code.
			final State state = new State(address.location().state(), address.location().state(), address.location().country());

			return addressRepository.findAddresses(state, city, address.location().address(), houseNumber);
		}

		@Override
		public void onSuccess(final Object result) {
			onSearchResult((List<Address>) result);
		}

		/**
		 * Keeps only the results on the same street as the chosen address. With one match, that
		 * match is taken. With several, the first whose district equals the chosen one wins; if
		 * none does, the first match is used and trackAddressChosen is recorded. Example: two hits
		 * on the same street in districts A and B, with chosen district B, select the second.
		 */
		public void onSearchResult(final List<Address> addresses) {
			// Local result; the address the user chose is reached as this.address.
			Address address = null;

			if (addresses != null && !addresses.isEmpty()) {
				final List<Address> filterAddresses = new ArrayList<>();
				for (final Address obj : addresses) {
					if (this.address.location().address().equals(obj.location().address())) {
						filterAddresses.add(obj);
					}
				}

				if (filterAddresses.size() == 1) {
					address = filterAddresses.get(0);
				} else if (filterAddresses.size() > 1) {
					for (final Address obj : filterAddresses) {
						if (this.address.location().district() != null &&
								this.address.location().district().equals(obj.location().district())) {
							address = obj;
							break;
						}
					}

					if (address == null) {
						addressAnalytics.trackAddressChosen(this.address);
						address = filterAddresses.get(0);
					}
				}
			}

			if (address != null) {
				addressAnalytics.trackAddressSelectionStart();
				view.confirmAddress(address);
			} else {
				// No usable match (empty, null or other streets) shows the invalid-number dialog.
				view.showInvalidNumber();
			}
		}
	}

	private final class DeleteAddressTask extends BackgroundTask {

		private final Address address;

		private DeleteAddressTask(final Address address) {
			this.address = address;
		}

		@Override
		public void onError(final GeneralBusinessErrorException exception) {
			// Does nothing
		}

		@Override
		public Boolean onRun() throws GeneralBusinessErrorException {
			return deleteAddress();
		}

		public Boolean deleteAddress() throws GeneralBusinessErrorException {
			return userManager.deleteAddress(address);
		}

		@Override
		public void onSuccess(final Object result) {
			onAddressDeleted((Boolean) result);
		}

		/**
		 * If the deleted address is the current one, the current address is saved again in its
		 * withNullId() form.
		 */
		public void onAddressDeleted(final Boolean hasNewAddresses) {
			final Address address = addressRepository.getCurrentAddress();
			if (address != null && address.addressId() != null &&
					address.addressId().equals(this.address.addressId())) {
				addressRepository.saveAddress(address.withNullId());
			}

			// Only a true result removes the row from the view; false shows an error and leaves
			// the row in place.
			if (hasNewAddresses) {
				view.removeFromHistory(this.address);
			} else {
				view.showRemoveError();
			}
		}
	}

	private final class LoadCachedAddressesTask extends BackgroundTask {

		@Override
		public void onError(final GeneralBusinessErrorException e) {
			view.hideLoading();
		}

		@Override
		public List<Address> onRun() throws GeneralBusinessErrorException {
			return loadCachedAddresses();
		}

		public List<Address> loadCachedAddresses() throws GeneralBusinessErrorException {
			return userManager.getAddresses();
		}

		@Override
		public void onSuccess(final Object result) {
			onCachedLoaded((List<Address>) result);
		}

		public void onCachedLoaded(final List<Address> addresses) {
			// An empty list changes nothing in the view and leaves loadedAddresses null, so the
			// next onStart loads again.
			if (!addresses.isEmpty()) {
				view.hideLoading();
				view.showAddresses(addresses);

				loadedAddresses = addresses;
			}
		}
	}
}
