package com.brarozo.address.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.brarozo.core.location.data.Coordinates2;

import java.util.List;

/**
 * Data-access contract for addresses. Every lookup can fail with GeneralDaoErrorException. The
 * save and current-address methods declare no checked exception.
 */
public interface AddressDao {

    List<Address> findNearby(final Coordinates2 coordinates) throws GeneralDaoErrorException;

    List<Address> findByCode(final String streetAddress, final String uniqueCode) throws GeneralDaoErrorException;

    List<Address> searchAddresses(final String state, final String city, final String street,
                                  final String number) throws GeneralDaoErrorException;

    List<City> findCities(final State state) throws GeneralDaoErrorException;

    List<State> getStates() throws GeneralDaoErrorException;

    void saveAddress(Address address);

    Address getCurrentAddress();
}
