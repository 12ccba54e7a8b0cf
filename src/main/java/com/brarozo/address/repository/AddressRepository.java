/*
 * Defines the address operations the presenters use: saving and reading the current address,
 * listing states and their cities, and finding addresses by coordinates, by street and house
 * number, or by a name with or without a state. Lookups signal failure with
 * GeneralBusinessErrorException.
 */
package com.brarozo.address.repository;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;
import com.brarozo.core.location.data.Coordinates;

import java.util.List;

/**
 * Repository to access address
 */
public interface AddressRepository {

	void saveAddress(final Address address);

	Address getCurrentAddress();

	List<State> getStates() throws GeneralBusinessErrorException;

	List<City> getCities(State state) throws GeneralBusinessErrorException;

	List<Address> findAddressesByLocation(final Coordinates location) throws GeneralBusinessErrorException;

	List<Address> findAddresses(final State state, final City city, final String streetName, final String houseNumber) throws GeneralBusinessErrorException;

	List<Address> findAddressesByName(final String name) throws GeneralBusinessErrorException;

	List<Address> findAddressesByQuery(final String name, final String state) throws GeneralBusinessErrorException;

}
