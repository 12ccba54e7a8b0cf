/*
 * Parcelable state entry carrying a display name, a code and a slug, with toString returning the
 * name. AddressDao fills the slug with the API's country code and sends the code and slug back
 * when it loads cities.
 */
package com.brarozo.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public class State implements Parcelable {
    private final String name;
    private final String code;
    private final String slug;

    public State(final String name, final String code, final String slug) {
        this.name = name;
        this.code = code;
        this.slug = slug;
    }

    /**
     * Reads name, code and slug in the same order writeToParcel writes them.
     */
    private State(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Package-private, so it can be read only by code in this package, such as AddressDao when it
     * loads cities.
     */
    String getSlug() {
        return slug;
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
        parcel.writeString(code);
        parcel.writeString(slug);
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
