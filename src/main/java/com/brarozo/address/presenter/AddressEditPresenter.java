/*
 * Drives the screen where the user completes a chosen address. onCreate shows the street with its
 * number and the district, and saveComplement sends the address to the account use cases on a
 * background task. On success the updated address goes to the order service, is saved in the
 * address repository and is returned to the view as the screen's result. The dependency fields
 * must be set through AddressEditPresenterInjector before onCreate, since onCreate already uses
 * analytics.
 */
package com.brarozo.address.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.BraroZo.BraroZo.R;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.AddressComplementView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.toolkit.format.TextFormatter;

/**
 * Presenter of the address complement screen.
 */
public final class AddressEditPresenter extends BasePresenter<AddressComplementView> {

	/**
	 * Not final: saveComplement replaces it with the result of withComplement, so a later save
	 * reuses that complement.
	 */
	private Address address;

	/**
	 * Package-private so AddressEditPresenterInjector can assign these fields; each stays null
	 * until it is injected.
	 */
	BackgroundTaskExecutor taskExecutor;
	AccountUseCases userManager;
	OrderService orderAddressUpdater;
	AddressRepository addressRepository;
	AnalyticsTracker analytics;

	public static AddressEditPresenter create(final AddressComplementView view, final Address address) {
		return new AddressEditPresenter(view, address);
	}

	private AddressEditPresenter(final AddressComplementView view, final Address address) {
		super(view);
		this.address = address;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		analytics.showCompleteAddress();

		// Builds "street, number"; for example, street "Main St" with number 12 gives "Main St,
		// 12", and a null number leaves the street alone.
		final StringBuilder custom = new StringBuilder(address.location().address());

		if (address.number() != null) {
			custom.append(", ").append(address.number());
		}

		view.showAddress(
				TextFormatter.capitalizeWords(custom.toString()),
				TextFormatter.capitalizeWords(address.location().district())
		);
	}

	/**
	 * A checked box skips the complement check and saves the address as it is. Otherwise an empty
	 * complement shows an error and nothing is saved. In that branch complement must not be null,
	 * because isEmpty is called on it.
	 */
	public void saveComplement(final String complement, final boolean isChecked) {
		if (isChecked) {
			taskExecutor.executeTask(new UpdateAddressTask(address));

		} else if (complement.isEmpty()) {
			view.showMessageRes(R.string.address_complement_fill_fields_error);

		} else {
			address = address.withComplement(complement);
			taskExecutor.executeTask(new UpdateAddressTask(address));
		}
	}

	/**
	 * Each task holds its own address reference, so later reassigning the presenter's field does
	 * not change a save that is already running.
	 */
	private final class UpdateAddressTask extends BackgroundTask {

		private final Address address;

		private UpdateAddressTask(final Address address) {
			this.address = address;
		}

		@Override
		public void onError(final GeneralBusinessErrorException exception) {
			// A business failure is shown as its message, and the screen stays open.
			view.showMessage(exception.getMessage());
		}

		@Override
		public Address onRun() throws GeneralBusinessErrorException {
			return updateAddress();
		}

		public Address updateAddress() throws GeneralBusinessErrorException {
			return userManager.updateAddress(address);
		}

		@Override
		public void onSuccess(final Object result) {
			// The cast matches the Address that onRun returns.
			onAddressUpdated((Address) result);
		}

		public void onAddressUpdated(final Address updatedAddress) {
			// The order service gets the address before the repository saves it and before the
			// screen closes with it.
			orderAddressUpdater.setAddress(updatedAddress);
			addressRepository.saveAddress(updatedAddress);

			view.finishWithResult(updatedAddress);
		}
	}
}
