/*
 * Implements address storage and lookup over an AddressDao and mirrors the current address into a
 * CoreRepository. Saving writes to the DAO and the store, then reports the selection through the
 * tracker from BusinessHolder; reading the current address also copies it into the store. Each
 * lookup turns a GeneralDaoErrorException into a new GeneralBusinessErrorException without the
 * original cause. The state and city lists are sorted by name, ignoring case, before they are
 * returned.
 */
package com.brarozo.address.repository;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.AddressDao;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.location.data.Coordinates;
import com.brarozo.core.storage.CoreRepository;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Repository implementation for accessing addresses
 */
public final class AddressRepositoryImpl implements AddressRepository {

	private final AddressDao dao;
	private final CoreRepository locationStore;

	/**
	 * Package-private; instances come from AddressRepositoryFactory.
	 */
	AddressRepositoryImpl(final AddressDao dao,
	                      final CoreRepository locationStore) {
		this.dao = dao;
		this.locationStore = locationStore;
	}

	@Override
	public void saveAddress(Address address) {
		dao.saveAddress(address);
		locationStore.saveAddress(address);

		BusinessHolder.getPayment().trackAddressSelected(address);
	}

	@Override
	public Address getCurrentAddress() {
		final Address address = dao.getCurrentAddress();
		// Writes the DAO's value into the store on every read, passing it along even when it is
		// null.
		locationStore.saveAddress(address);

		return address;
	}

	@Override
	public List<Address> findAddressesByLocation(final Coordinates location) throws GeneralBusinessErrorException {
		try {
			return dao.findNearby(location);
		} catch (GeneralDaoErrorException exception) {
			throw new GeneralBusinessErrorException();
		}
	}

	@Override
	public List<Address> findAddressesByName(final String name) throws GeneralBusinessErrorException {
		try {
			// Passing null as the state searches by name alone; findAddressesByQuery passes a
			// state instead.
			return dao.findByCode(name, null);
		} catch (GeneralDaoErrorException exception) {
			throw new GeneralBusinessErrorException();
		}
	}

	@Override
	public List<Address> findAddressesByQuery(final String name, final String state) throws GeneralBusinessErrorException {
		try {
			return dao.findByCode(name, state);
		} catch (GeneralDaoErrorException exception) {
			throw new GeneralBusinessErrorException();
		}
	}

	@Override
	public List<State> getStates() throws GeneralBusinessErrorException {
		try {
			final List<State> states = dao.getStates();
			// Sorts the DAO's list in place, so that list must be mutable. For example, "beta",
			// "Alpha" becomes "Alpha", "beta".
			Collections.sort(states, new StateComparator());

			return states;
		} catch (GeneralDaoErrorException exception) {
			throw new GeneralBusinessErrorException();
		}
	}

	@Override
	public List<City> getCities(State state) throws GeneralBusinessErrorException {
		try {
			final List<City> cities = dao.findCities(state);
			Collections.sort(cities, new CityComparator());

			return cities;
		} catch (GeneralDaoErrorException exception) {
			throw new GeneralBusinessErrorException();
		}
	}

	@Override
	public List<Address> findAddresses(final State state, final City city,
	                                   final String streetName, final String houseNumber) throws GeneralBusinessErrorException {
		try {
			// Only the state's code and the city's name are passed to the DAO.
			return dao.searchAddresses(state.getCode(), city.getName(), streetName, houseNumber);
		} catch (GeneralDaoErrorException e) {
			throw new GeneralBusinessErrorException();
		}
	}

	/**
	 * A raw Comparator, so compare casts its arguments, and an element that is not a State throws
	 * ClassCastException.
	 */
	private static class StateComparator implements Serializable, Comparator {
		public int compare(Object o1, Object o2) {
			return compareStates((State) o1, (State) o2);
		}

		public int compareStates(State o1, State o2) {
			// The comparison ignores case, so "alpha" and "Alpha" compare equal and keep their
			// relative order, because Collections.sort is stable.
			return o1.getName().compareToIgnoreCase(o2.getName());
		}
	}

	private static class CityComparator implements Serializable, Comparator {
		public int compare(Object o1, Object o2) {
			return compareCities((City) o1, (City) o2);
		}

		public int compareCities(City o1, City o2) {
			return o1.getName().compareToIgnoreCase(o2.getName());
		}
	}
}
