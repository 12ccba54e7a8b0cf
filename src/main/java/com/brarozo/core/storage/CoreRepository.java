/*
 * Declares one operation, saveAddress, for handing an address to the session-scoped store.
 */
package com.brarozo.core.storage;

import com.brarozo.address.data.Address;

/**
 * Keeps the current address in memory for the app's session.
 */
public interface CoreRepository {

    void saveAddress(Address address);
}
