/*
 * Drives the address search screen. It sends analytics events, switches between a history form and
 * a location form, and runs repository lookups as background tasks whose success or error
 * callbacks update the view. The query search and the form search both check the view first, show
 * loading and disable inputs before handing a task to the executor; the result count then chooses
 * between not found, a single confirmed address, or a multi-result display. The repository, the
 * generic tracker and the executor are injected through AddressPresenterInjector after creation,
 * while the AddressTracker comes from the create factory.
 */
package com.brarozo.address.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.InsertAddressView;
import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.providers.BusinessHolder;

import java.util.List;

public final class AddressSearchPresenter extends BasePresenter<InsertAddressView> {
    /**
     * Passed to view.showStates and view.showCities together with the loaded lists.
     */
    private final String initialState;
    private final String initialCity;

    private final AddressTracker analyticsTracker;
    /**
     * Package-private so AddressPresenterInjector can set them; they stay null until it does.
     */
    AddressRepository addressRepository;
    AnalyticsTracker analytics;
    BackgroundTaskExecutor taskExecutor;

    // 0 shows the history form, 1 shows the location form
    private int mode;

    public static AddressSearchPresenter create(final InsertAddressView view, final boolean locationMode,
                                                final String initialState, final String initialCity) {
        // The AddressTracker is taken from BusinessHolder.getPayment(); locationMode true starts
        // in mode 1, false in mode 0.
        return new AddressSearchPresenter(view, BusinessHolder.getPayment(), locationMode, initialState, initialCity);
    }

    private AddressSearchPresenter(final InsertAddressView view, final AddressTracker addressTracker,
                                   final boolean locationMode, final String initialState, final String initialCity) {
        super(view);
        this.analyticsTracker = addressTracker;
        this.initialState = initialState;
        this.initialCity = initialCity;
        this.mode = locationMode ? 1 : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.showAddressSearch();
        applyMode();
        taskExecutor.executeTask(new LoadStatesTask());
    }

    public void searchByQuery(final String query) {
        // Nothing happens when the view reports the query invalid; otherwise inputs stay disabled
        // until the task's success or error callback turns them back on.
        if (view.isQueryValid()) {
            analyticsTracker.trackAddressSearch();
            view.showLoading();
            view.disableInputs();
            taskExecutor.executeTask(new SearchByQueryTask(query));
        }
    }

    private void applyMode() {
        // Any mode other than 0 or 1 leaves the forms as they are.
        if (mode == 0) {
            view.showHistoryForm();
        } else if (mode == 1) {
            view.showLocationForm();
        }
    }

    /**
     * Has the same effect as showLocationResults: switch to mode 1 and show the location form.
     */
    public void showLocationMode() {
        mode = 1;
        applyMode();
    }

    public void searchAddresses(final State state, final City city, final String street, final String number) {
        // Same check, loading and input lock as searchByQuery, but it also echoes the street and
        // number to the view first.
        if (view.isAddressFormValid()) {
            analyticsTracker.trackAddressSearch();
            view.showSearchTerms(street, number);
            view.showLoading();
            view.disableInputs();
            taskExecutor.executeTask(new SearchAddressTask(state, city, street, number));
        }
    }

    /**
     * No validation here: the state goes straight to the task, and the view shows its cities
     * loading state until LoadCitiesTask finishes.
     */
    public void loadCities(final State state) {
        view.showCitiesLoading();
        taskExecutor.executeTask(new LoadCitiesTask(state));
    }

    /**
     * Tracks that the selection was opened before asking the view to confirm.
     */
    public void selectAddress(final Address address) {
        analyticsTracker.trackAddressSelectionOpen();
        view.confirmAddress(address);
    }

    public void showLocationResults() {
        mode = 1;
        applyMode();
    }

    /**
     * The house-number event is tracked even when the code is blank; only codes that are non-blank
     * after trimming start a search. addressCode must not be null.
     */
    public void searchByCode(final String address, final String addressCode) {
        analyticsTracker.trackHouseNumberInput();
        if (!addressCode.trim().isEmpty()) {
            taskExecutor.executeTask(new SearchByCodeTask(address, addressCode));
        } else {
            view.showEmptyInputError();
        }
    }

    public void trackExit() {
        analyticsTracker.trackHouseNumberCancel();
    }

    /**
     * Looks up addresses by free text and chooses the view reaction from the number of results.
     */
    private class SearchByQueryTask extends BackgroundTask {
        private final String query;

        SearchByQueryTask(final String query) {
            this.query = query;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchByQuery();
        }

        @Override
        public void onSuccess(Object result) {
            // Casts to the list type that onRun returns through fetchByQuery.
            showQueryResult((List<Address>) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.hideLoading();
            view.enableInputs();
            view.showSearchError();
        }

        public List<Address> fetchByQuery() throws GeneralBusinessErrorException {
            return addressRepository.findAddressesByName(query);
        }

        public void showQueryResult(List<Address> addresses) {
            analyticsTracker.trackCepSearchResults(addresses);
            // Zero results report not found; one result either asks for a number, when
            // requireNumber is true, or goes straight to confirmation; two or more only tell the
            // view there are several. Loading is hidden and inputs are re-enabled in every branch.
            if (addresses == null || addresses.isEmpty()) {
                view.showAddressNotFound(query);
            } else if (addresses.size() == 1) {
                Address address = addresses.get(0);
                if (address.location().requireNumber()) {
                    view.askForNumber(query, address);
                } else {
                    view.confirmAddress(address);
                }
            } else {
                view.showMultipleResults();
            }
            view.hideLoading();
            view.enableInputs();
        }
    }

    /**
     * Loads the cities of one state; the cities loading state is hidden on both success and error.
     */
    private class LoadCitiesTask extends BackgroundTask {
        private final State state;

        LoadCitiesTask(final State state) {
            this.state = state;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchCities();
        }

        @Override
        public void onSuccess(Object result) {
            showCities((List<City>) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.hideCitiesLoading();
            view.showCitiesError();
        }

        public List<City> fetchCities() throws GeneralBusinessErrorException {
            return addressRepository.getCities(state);
        }

        public void showCities(List<City> cities) {
            view.hideCitiesLoading();
            // A null or empty list is shown the same way as a failed load.
            if (cities == null || cities.isEmpty()) {
                view.showCitiesError();
            } else {
                view.showCities(cities, initialCity);
            }
        }
    }

    private class SearchAddressTask extends BackgroundTask {
        private final State state;
        private final City city;
        private final String street;
        private final String number;

        SearchAddressTask(final State state, final City city, final String street, final String number) {
            this.state = state;
            this.city = city;
            this.street = street;
            this.number = number;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchAddresses();
        }

        @Override
        public void onSuccess(Object result) {
            showAddresses((List<Address>) result);
        }

        /**
         * After a failed search the loading indicator is hidden, inputs are re-enabled and the
         * search error is shown.
         */
        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.hideLoading();
            view.enableInputs();
            view.showSearchError();
        }

        public List<Address> fetchAddresses() throws GeneralBusinessErrorException {
            return addressRepository.findAddresses(state, city, street, number);
        }

        public void showAddresses(List<Address> addresses) {
            analyticsTracker.trackAddressSearchResults(addresses);
            // Unlike the query search, inputs are re-enabled here only when nothing was found; a
            // single result is confirmed directly and several are listed. Loading is hidden in
            // every branch.
            if (addresses == null || addresses.isEmpty()) {
                view.showNoAddressesFound();
                view.enableInputs();
            } else if (addresses.size() == 1) {
                Address address = addresses.get(0);
                view.confirmAddress(address);
            } else {
                view.showAddresses(addresses);
            }
            view.hideLoading();
        }
    }

    /**
     * Resolves a street plus number through findAddressesByQuery and confirms the first match,
     * however many come back.
     */
    private class SearchByCodeTask extends BackgroundTask {
        private final String street;
        private final String zipCode;

        SearchByCodeTask(final String street, final String zipCode) {
            this.street = street;
            this.zipCode = zipCode;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchByCode();
        }

        @Override
        public void onSuccess(Object result) {
            showCodeResult((List<Address>) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
        }

        public List<Address> fetchByCode() throws GeneralBusinessErrorException {
            return addressRepository.findAddressesByQuery(street, zipCode);
        }

        public void showCodeResult(List<Address> addresses) {
            // With no results, the not-found message names the street text, not the code.
            if (addresses == null || addresses.isEmpty()) {
                view.showAddressNotFound(street);
            } else {
                final Address address = addresses.get(0);
                view.confirmAddress(address);
            }
        }
    }

    /**
     * Started from onCreate; a failed load and an empty or null list both end in showStatesError.
     */
    private class LoadStatesTask extends BackgroundTask {
        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchStates();
        }

        @Override
        public void onSuccess(Object result) {
            showStates((List<State>) result);
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.showStatesError();
        }

        public List<State> fetchStates() throws GeneralBusinessErrorException {
            return addressRepository.getStates();
        }

        public void showStates(List<State> states) {
            if (states == null || states.isEmpty()) {
                view.showStatesError();
            } else {
                view.showStates(states, initialState);
            }
        }
    }

}
