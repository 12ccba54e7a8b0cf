/*
 * Location value mirroring the web-service Location model: zip code, street text, district, city,
 * state, country, coordinates and a complement flag. Fields are not final, but nothing here
 * changes them after construction. At the boundaries -1 marks a missing coordinate: the primitive
 * constructor turns -1 into null, the model constructor maps missing model coordinates to -1, and
 * writeToParcel writes null as -1. It converts back to the model with BigDecimal coordinates and
 * implements field-by-field equality and hashing.
 */
package com.brarozo.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Location implements Parcelable {
    private Long locationId;
    private Long zipCode;
    private String address;
    private String addressType;
    private String district;
    private String city;
    private String state;
    private String country;
    private Double lat;
    private Double lon;
    private Boolean requireCompl;

    /**
     * Takes primitive coordinates so a missing value can be passed as -1; for example lat -1 and
     * lon -46.6 store lat as null and lon as -46.6. A real coordinate of exactly -1 is stored as
     * null too.
     */
    public Location(final Long locationId, final Long zipCode, final String address, final String addressType,
                    final String district, final String city, final String state, final String country,
                    final double lat, final double lon, final boolean requireCompl) {
        this.locationId = locationId;
        this.zipCode = zipCode;
        this.address = address;
        this.addressType = addressType;
        this.district = district;
        this.city = city;
        this.state = state;
        this.country = country;
        this.lat = (lat != -1) ? lat : null;
        this.lon = (lon != -1) ? lon : null;
        this.requireCompl = requireCompl;
    }

    /**
     * Reads in writeToParcel's order; the id and zip code come back as primitive longs and the
     * coordinates as doubles, so -1 markers become null in the main constructor, and the flag byte
     * counts as true only when it equals 1.
     */
    public Location(Parcel in) {
        this(in.readLong(),
                in.readLong(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readDouble(),
                in.readDouble(),
                in.readByte() == 1);
    }

    /**
     * Unboxes the model's BigDecimal coordinates to double, using -1 when absent so that the main
     * constructor stores null.
     */
    public Location(final com.miretec.webservice.model.location.Location model) {
        this(model.getLocationId(), model.getZipCode(), model.getAddress(),
                model.getAddressType(), model.getDistrict(), model.getCity(), model.getState(),
                model.getCountry(), model.getLat() != null ? model.getLat().doubleValue() : -1,
                model.getLon() != null ? model.getLon().doubleValue() : -1,
                model.getRequireCompl());
    }

    /**
     * Used by Address.getAddressModel. Null coordinates stay null; others go through the
     * BigDecimal double constructor, which keeps the exact binary value of the double rather than
     * its shortest decimal form.
     */
    com.miretec.webservice.model.location.Location getLocationModel() {
        com.miretec.webservice.model.location.Location model = new com.miretec.webservice.model.location.Location();

        model.setLocationId(locationId);
        model.setZipCode(zipCode);
        model.setAddress(address);
        model.setAddressType(addressType);
        model.setDistrict(district);
        model.setCity(city);
        model.setState(state);
        model.setCountry(country);
        model.setLat(lat != null ? new BigDecimal(lat) : null);
        model.setLon(lon != null ? new BigDecimal(lon) : null);
        model.setRequireCompl(requireCompl);

        return model;
    }

    public Long locationId() {
        return locationId;
    }

    public Long zipCode() {
        return zipCode;
    }

    public String address() {
        return address;
    }

    public String district() {
        return district;
    }

    public String state() {
        return state;
    }

    public String city() {
        return city;
    }

    public String country() {
        return country;
    }

    /**
     * Returns the negation of requireCompl, so it is true when the complement flag is false;
     * AddressSearchPresenter uses it to decide whether to ask for a number.
     */
    public boolean requireNumber() {
        return !requireCompl;
    }

    public Double lat() {
        return lat;
    }

    public Double lon() {
        return lon;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        if (locationId != null ? !locationId.equals(location.locationId) : location.locationId != null)
            return false;
        if (zipCode != null ? !zipCode.equals(location.zipCode) : location.zipCode != null)
            return false;
        if (address != null ? !address.equals(location.address) : location.address != null)
            return false;
        if (addressType != null ? !addressType.equals(location.addressType) : location.addressType != null)
            return false;
        if (district != null ? !district.equals(location.district) : location.district != null)
            return false;
        if (city != null ? !city.equals(location.city) : location.city != null) return false;
        if (state != null ? !state.equals(location.state) : location.state != null) return false;
        if (country != null ? !country.equals(location.country) : location.country != null)
            return false;
        if (lat != null ? !lat.equals(location.lat) : location.lat != null) return false;
        if (lon != null ? !lon.equals(location.lon) : location.lon != null) return false;
        return requireCompl != null ? requireCompl.equals(location.requireCompl) : location.requireCompl == null;

    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields as equals, in the same order, with the usual multiplier of
        // 31.
        int result = locationId != null ? locationId.hashCode() : 0;
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (addressType != null ? addressType.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (lat != null ? lat.hashCode() : 0);
        result = 31 * result + (lon != null ? lon.hashCode() : 0);
        result = 31 * result + (requireCompl != null ? requireCompl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Field order must match the Parcel constructor; null coordinates are written as -1 so
        // that the reader restores them as null.
        parcel.writeLong(locationId);
        parcel.writeLong(zipCode);
        parcel.writeString(address);
        parcel.writeString(addressType);
        parcel.writeString(district);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeDouble(lat != null ? lat : -1);
        parcel.writeDouble(lon != null ? lon : -1);
        parcel.writeByte((byte) (requireCompl ? 1 : 0));
    }

    /**
     * Joins five parts with " - "; a null part shows up as the text "null", e.g. street "Main St"
     * with no district gives "Main St - null - " followed by city, state and country.
     */
    public String fullAddressString() {
        String separator = " - ";
        return address + separator + district + separator + city + separator + state + separator + country;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
