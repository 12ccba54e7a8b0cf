/*
 * Implements the address repository on top of SharedPreferences and the session API. The current
 * address is kept as Gson JSON under one preference key and read back with a check that deletes
 * unreadable entries. Each lookup method calls an API endpoint, accepts only a response with data
 * and code "00", parses a named list out of the data and wraps each entry in this package's
 * Address, State or City. Any other response ends in GeneralDaoErrorException.
 */
package com.brarozo.address.data;

import android.content.SharedPreferences;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.location.Location;
import com.miretec.webservice.util.ResponseParser;
import com.brarozo.core.location.data.Coordinates;
import com.brarozo.core.session.SessionConfig;

import java.util.ArrayList;
import java.util.List;

public final class AddressDao implements AddressRepository {

  private final SharedPreferences preferences;
  private final Gson gson;
  private final SessionConfig api;

  public AddressDao(SessionConfig api, SharedPreferences preferences) {
    this.api = api;
    this.preferences = preferences;
    gson = new GsonBuilder().create();
  }

  @Override
  public void saveAddress(Address address) {
    SharedPreferences.Editor editor = preferences.edit();
    // Gson serialises the Address fields directly, including the nested Location; apply writes to
    // disk in the background without blocking the caller.
    editor.putString(CURRENT_ADDRESS, gson.toJson(address));
    editor.apply();
  }

  @Override
  public Address getCurrentAddress() {
    String json = preferences.getString(CURRENT_ADDRESS, null);
    if (json == null) {
      return null;
    }

    try {
      // A stored value that is not valid JSON, or that parses without a location, is removed from
      // preferences and reported as no current address, so the next call finds an empty slot.
      Address address = gson.fromJson(json, Address.class);
      if (address.location() == null) {
        throw new IllegalStateException();
      }
      return address;
    } catch (IllegalStateException | JsonSyntaxException e) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove(CURRENT_ADDRESS);
      editor.apply();
      return null;
    }
  }

  @Override
  public List<Address> findNearby(Coordinates currentFixedLocation) throws GeneralDaoErrorException {
    // Asks the API for locations around the given fix, passing a fixed radius argument of 0.2.
    JSONResponse jsonResponse = api.searchLocationsByLatLonRadius(currentFixedLocation.getLatitude(),
        currentFixedLocation.getLongitude(), 0.2).execute();

    if(jsonResponse != null && jsonResponse.getData() != null && jsonResponse.getCode().equals(
        "00")) {
      List<Location> apiLocations = ResponseParser.parseList("locations", Location.class, jsonResponse.getData());

      List<Address> addresses = new ArrayList<>();
      for(Location apiLocation : apiLocations) {
        // Nearby results carry only a Location: id, number, reference, complement and alias stay
        // null and the address is not estimated.
        Address address = new Address(null, null, null, null, null, new com.brarozo.address.data.Location(apiLocation), false);
        addresses.add(address);
      }

      return addresses;
    }
    throw new GeneralDaoErrorException();
  }

  @Override
  public List<Address> findByCode(String cep, String number) throws GeneralDaoErrorException {
    JSONResponse jsonResponse = api.searchLocationsByZipCode(cep, number, null).execute();

    if(jsonResponse != null && jsonResponse.getData() != null && jsonResponse.getCode().equals(
        "00")) {
      List<Location> apiLocations = ResponseParser.parseList("locations", Location.class, jsonResponse.getData());

      List<Address> addresses = new ArrayList<>();
      for(Location apiLocation : apiLocations) {
        // The number is parsed again for each location and the same value goes into every result;
        // "12" gives 12, while null, empty or only-space text gives -1.
        long numberLong = -1;
        if(number != null && !number.trim().isEmpty()) {
          numberLong = Long.parseLong(number);
        }
        Address address = new Address(null, numberLong, null, null, null, new com.brarozo.address.data.Location(apiLocation), false);
        addresses.add(address);
      }

      return addresses;
    }
    throw new GeneralDaoErrorException();
  }

  @Override
  public List<State> getStates() throws GeneralDaoErrorException {
    JSONResponse jsonResponse = api.getStates().execute();

    if(jsonResponse != null && jsonResponse.getData() != null && jsonResponse.getCode().equals(
        "00")) {
      List<com.miretec.webservice.model.location.State> apiStates = ResponseParser.parseList("list", com.miretec.webservice.model.location.State.class, jsonResponse.getData());

      List<State> states = new ArrayList<>();
      for(com.miretec.webservice.model.location.State apiState : apiStates) {
        // The API's country code fills the State slug, which findCities later sends back alongside
        // the state code.
        State state = new State(apiState.getName(), apiState.getStateCode(), apiState.getCountryCode());
        states.add(state);
      }

      return states;
    }
    throw new GeneralDaoErrorException();
  }

  @Override
  public List<City> findCities(final State state) throws GeneralDaoErrorException {
    // Sends the state code and the slug, which holds the country code when the State came from
    // getStates.
    JSONResponse jsonResponse = api.getCitiesByState(state.getCode(), state.getSlug()).execute();

    if(jsonResponse != null && jsonResponse.getData() != null && jsonResponse.getCode().equals(
        "00")) {
      // The "cities" entry is a plain list of names, each wrapped as a City.
      List<String> cityStrings = ResponseParser.parseList("cities", String.class, jsonResponse.getData());

      List<City> cities = new ArrayList<>();
      for(String cityString : cityStrings) {
        City city = new City(cityString);
        cities.add(city);
      }

      return cities;
    }

    throw new GeneralDaoErrorException();
  }

  @Override
  public List<Address> searchAddresses(String query, String city, String streetName, String streetNumber) throws GeneralDaoErrorException {
    // The endpoint takes its arguments in a different order from this method: streetName first,
    // then query, city and streetNumber.
    JSONResponse jsonResponse = api.searchLocationsByAddress(streetName, query, city, streetNumber).execute();

    if(jsonResponse != null && jsonResponse.getData() != null && jsonResponse.getCode().equals(
        "00")) {
      List<Location> apiLocations = ResponseParser.parseList("locations", Location.class, jsonResponse.getData());

      List<Address> addresses = new ArrayList<>();
      for(Location apiLocation : apiLocations) {
        // A missing or blank street number is stored as -1, as in findByCode; a non-numeric
        // number throws NumberFormatException.
        long numberLong = -1;
        if(streetNumber != null && !streetNumber.trim().isEmpty()) {
          numberLong = Long.parseLong(streetNumber);
        }
        Address address = new Address(null, numberLong, null, null, null, new com.brarozo.address.data.Location(apiLocation), false);
        addresses.add(address);
      }

      return addresses;
    }
    throw new GeneralDaoErrorException();
  }

  /**
   * Preference key shared by saveAddress and getCurrentAddress.
   */
  private static final String CURRENT_ADDRESS = "SAVED_ADDRESS";


}
