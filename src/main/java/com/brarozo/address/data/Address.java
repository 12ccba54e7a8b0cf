/*
 * Immutable, parcelable address value that pairs a street number, reference, complement and alias
 * with a Location. It converts to and from the web-service account Address model and to an Android
 * Parcel. Because the fields are final, changes go through copies made by newEstimatedAddress,
 * withComplement and withNullId. Equality and hashing look only at the content fields, so the same
 * place with or without a server id compares equal.
 */
package com.brarozo.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    /**
     * May be null: withNullId and every search result built by AddressDao create addresses with no
     * id.
     */
    private final Long addressId;
    private final Long streetNumber;
    private final String reference;
    private final String complement;
    private final String alias;
    private final Location location;
    /**
     * True only when passed in explicitly or set by newEstimatedAddress; the model constructor
     * always sets false, and getAddressModel has no field for it.
     */
    private final boolean isEstimated;

    public Address(final Long id, final Long streetNumber, final String reference, final String complement,
                   final String alias, final Location location, final boolean isEstimated) {
        this.addressId = id;
        this.streetNumber = streetNumber;
        this.reference = reference;
        this.complement = complement;
        this.alias = alias;
        this.location = location;
        this.isEstimated = isEstimated;
    }

    /**
     * Copies every field of another and forces isEstimated to true; another must not be null.
     */
    public static Address newEstimatedAddress(Address another) {
        return new Address(another.addressId, another.streetNumber, another.reference, another.complement, another.alias, another.location, true);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: id, number, reference,
     * complement, alias, location, then the flag byte, where any nonzero byte means true.
     */
    private Address(Parcel in) {
        this((Long) in.readValue(Long.class.getClassLoader()),
                (Long) in.readValue(Long.class.getClassLoader()),
                in.readString(),
                in.readString(),
                in.readString(), (Location) in.readParcelable(Location.class.getClassLoader()),
                in.readByte() != 0);
    }

    /**
     * Builds from the web-service model, wrapping its location in this package's Location and
     * marking the result as not estimated.
     */
    public Address(final com.miretec.webservice.model.account.Address model) {
        this(model.getAddressId(), model.getStreetNumber(), model.getReference(),
                model.getCompl(), model.getAlias(), new Location(model.getLocation()), false);
    }

    /**
     * Maps back to the web-service model; location must be non-null. Since isEstimated is not
     * carried, a round trip through getAddressModel and the model constructor resets it to false.
     */
    public com.miretec.webservice.model.account.Address getAddressModel() {
        com.miretec.webservice.model.account.Address model = new com.miretec.webservice.model.account.Address();
        model.setAddressId(addressId);
        model.setStreetNumber(streetNumber);
        model.setReference(reference);
        model.setCompl(complement);
        model.setAlias(alias);
        model.setLocation(location.getLocationModel());
        return model;
    }

    public Long number() {
        return streetNumber;
    }

    public Long addressId() {
        return addressId;
    }

    public Location location() {
        return location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isEstimated() {
        return isEstimated;
    }

    public Address withComplement(final String newComplement) {
        return new Address(addressId, streetNumber, reference, newComplement, alias, location, isEstimated);
    }

    public Address withNullId() {
        return new Address(null, streetNumber, reference, complement, alias, location, isEstimated);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address that = (Address) o;

        if (streetNumber != null ? !streetNumber.equals(that.streetNumber) : that.streetNumber != null)
            return false;
        if (reference != null ? !reference.equals(that.reference) : that.reference != null)
            return false;
        if (complement != null ? !complement.equals(that.complement) : that.complement != null)
            return false;
        if (alias != null ? !alias.equals(that.alias) : that.alias != null) return false;
        return location.equals(that.location);

    }

    @Override
    public int hashCode() {
        // hashCode leaves out addressId and isEstimated, matching equals, so equal addresses hash
        // alike.
        int result = 0;
        result = 31 * result + (streetNumber != null ? streetNumber.hashCode() : 0);
        result = 31 * result + (reference != null ? reference.hashCode() : 0);
        result = 31 * result + (complement != null ? complement.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        result = 31 * result + location.hashCode();
        return result;
    }

    /**
     * Appends the number to the location's street text: address "Main St" with number 12 gives
     * "Main St, 12", and a null number gives just "Main St".
     */
    public String streetAndNumber(){
        StringBuilder builder = new StringBuilder(location.address());
        if (streetNumber != null) {
            builder.append(", ").append(streetNumber);
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flag) {
        // Order must stay in step with the Parcel constructor; writeValue is used for the Long
        // fields so that null ids and numbers survive the trip.
        parcel.writeValue(addressId);
        parcel.writeValue(streetNumber);
        parcel.writeString(reference);
        parcel.writeString(complement);
        parcel.writeString(alias);
        parcel.writeParcelable(location, flag);
        parcel.writeByte((byte) (isEstimated ? 1 : 0));
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
