/*
 * Immutable value holding a latitude, longitude and accuracy, built only through the static
 * factory; GoogleLocationProvider creates one per location update, and callers read it through the
 * getters.
 */
package com.brarozo.core.location.data;

public final class Coordinates {

    private final double latitude;

    private final double longitude;

    /**
     * Accuracy copied from the platform Location; GoogleLocationProvider accepts a fix only when
     * this is strictly below the requested maximum.
     */
    private final float accuracy;

    public static Coordinates of(final double latitude, final double longitude, final float accuracy) {
        return new Coordinates(latitude, longitude, accuracy);
    }

    private Coordinates(final double latitude, final double longitude, final float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public String toString() {
        return "Coordinates{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                '}';
    }
}
