/*
 * Lists what a presenter can do to the address search screen: switch between the zip code and
 * address forms, check the input, show progress, fill the state and city pickers, and report
 * results or errors. The two validity checks return a verdict and, in InsertAddressActivity, also
 * show their own error.
 */
package com.brarozo.address.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;

import java.util.List;

/**
 * View contract for the address search screen: a zip code form, a state, city, street and number
 * form, and the results of both searches.
 */
public interface InsertAddressView extends BaseView {

  void showHistoryForm();

  void showLocationForm();

  boolean isQueryValid();

  boolean isAddressFormValid();

  void showLoading();

  void hideLoading();

  void disableInputs();

  void enableInputs();

  void showSearchTerms(String street, String number);

  /**
   * In InsertAddressActivity, a null or unmatched initial value leaves the picker's default choice
   * selected.
   */
  void showStates(List<State> states, String initialState);

  void showStatesError();

  void showCitiesLoading();

  void hideCitiesLoading();

  void showCities(List<City> cities, String initialCity);

  void showCitiesError();

  void confirmAddress(Address address);

  /**
   * The query is passed back when the number is confirmed, so the number is searched with that
   * same query.
   */
  void askForNumber(String query, Address address);

  void showMultipleResults();

  void showAddresses(List<Address> addresses);

  void showAddressNotFound(String query);

  void showNoAddressesFound();

  void showSearchError();

  void showEmptyInputError();

}
