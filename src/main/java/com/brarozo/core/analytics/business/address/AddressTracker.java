/*
 * Declares the analytics calls made while the user picks an address: screen steps, location and
 * address search outcomes with their counts or result lists, house number entry or cancel, and the
 * address finally selected.
 */
package com.brarozo.core.analytics.business.address;

import com.brarozo.address.data.Address;

import java.util.List;

public interface AddressTracker {

    void trackAddressSelectionStart();
    void trackAddressSelectionOpen();

    void trackLocationSearchSuccess(int count);
    void trackLocationSearchError(int count);

    void trackAddressSelected(Address address);
    void trackAddressInsert();
    void trackAddressChosen(Address address);

    void trackGpsSearchResults(List<Address> addresses);
    void trackCepSearchResults(List<Address> addresses);
    void trackAddressSearchResults(List<Address> addresses);
    void trackAddressSearch();

    void trackHouseNumberInput();
    void trackHouseNumberCancel();
}
