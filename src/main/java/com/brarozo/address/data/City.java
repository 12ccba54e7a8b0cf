/*
 * Parcelable wrapper around a city name; toString gives the bare name, so anything that renders it
 * through toString shows just that name.
 */
package com.brarozo.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    private final String name;

    public City(String name) {
        this.name = name;
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    private City(Parcel in) {
        this(in.readString());
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(name);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
