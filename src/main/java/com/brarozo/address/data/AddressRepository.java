/*
 * Declares address lookups by coordinates, by street address and unique code, and by state, city,
 * street and number, plus the list of states and the cities of one state. Each lookup returns a
 * list. saveAddress and getCurrentAddress store and read the current address.
 */
package com.brarozo.address.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.brarozo.core.location.data.Coordinates;

import java.util.List;

/**
 * Data-access contract for addresses. Every lookup can fail with GeneralDaoErrorException. The
 * save and current-address methods declare no checked exception.
 */
public interface AddressRepository {

    List<Address> findNearby(final Coordinates coordinates) throws GeneralDaoErrorException;

    List<Address> findByCode(final String streetAddress, final String uniqueCode) throws GeneralDaoErrorException;

    /**
     * All four criteria are plain strings, so the state and the city go in as text here, while
     * findCities takes a State object.
     */
    List<Address> searchAddresses(final String state, final String city, final String street,
                                  final String number) throws GeneralDaoErrorException;

    List<City> findCities(final State state) throws GeneralDaoErrorException;

    List<State> getStates() throws GeneralDaoErrorException;

    void saveAddress(Address address);

    Address getCurrentAddress();
}
