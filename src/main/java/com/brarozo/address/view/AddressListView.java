package com.brarozo.address.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;

import java.util.List;

/**
 * View contract for the address list screen, covering progress, suggestions, dialogs, retry and
 * navigation.
 */
public interface AddressListView extends BaseView {

  void showProgress();

  void hideProgress();

  void showSuggestions(List<Address> value);

  void showEmptyState();

  void selectAddress(Address currentAddress);

  void navigateBack();

  void openPayment();

  void showSearch();

  void openNewAddress();

  void removeAddress(Address address);

  void editAddress(Address address);

  void confirmAddress(Address address);

  void showNumberDialog();

  void dismissDialog();

  void showConfirmDialog();

  void showRetry();

  void clearAddresses();

  void showAddresses(List<Address> addresses);

  void hideLoading();

  void setLoading(boolean loading);

}
