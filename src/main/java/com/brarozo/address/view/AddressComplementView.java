/*
 * Callbacks an address-complement presenter uses to show the address, show text or resource
 * messages, and return the edited Address.
 */
package com.brarozo.address.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.address.data.Address;

public interface AddressComplementView extends BaseView {

  void showAddress(String street, String district);

  void showMessage(String message);

  void finishWithResult(Address address);

  void showMessageRes(int messageRes);

}
