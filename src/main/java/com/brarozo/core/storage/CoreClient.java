/*
 * Keeps only the latest saved address, replacing any earlier one.
 */
package com.brarozo.core.storage;

import com.brarozo.address.data.Address;

/**
 * In-memory CoreRepository; the address lasts as long as the process.
 */
public final class CoreClient implements CoreRepository {

    /**
     * Null until the first save; a later save replaces it, even with null.
     */
    private Address address;

    @Override
    public void saveAddress(Address address) {
        this.address = address;
    }
}
