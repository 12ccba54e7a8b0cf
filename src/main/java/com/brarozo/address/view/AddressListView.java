/*
 * Declares the calls a presenter makes on the address-list screen: loading and empty states,
 * address and suggestion lists, number prompts and errors, removal confirmation and history
 * updates, permission and location-disabled notices, and delete or edit mode.
 */
package com.brarozo.address.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;

import java.util.List;

public interface AddressListView extends BaseView {

  void openInsertAddress();

  void showNoNumberError();

  void showSuggestions(List<Address> value);

  void hideLoading();

  void askForNumber(Address currentAddress);

  void showInvalidNumber();

  void toggleDeleteMode();

  void showEmptyState();

  void showRemoveError();

  void confirmRemove(Address address);

  void removeFromHistory(Address address);

  void confirmAddress(Address address);

  void showPermissionDenied();

  void openLocationSettings();

  void hidePermissionDenied();

  void showLocationDisabled();

  void hideLocationDisabled();

  void showAddresses(List<Address> addresses);

  void showLoading();

  void setEditMode(boolean enabled);

}
