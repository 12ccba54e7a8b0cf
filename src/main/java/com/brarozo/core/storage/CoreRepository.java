package com.brarozo.core.storage;

import com.brarozo.address.data.Address;

/**
 * Keeps the app's current address at hand for the rest of the app.
 */
public interface CoreRepository {

    void saveAddress(Address address);
}
