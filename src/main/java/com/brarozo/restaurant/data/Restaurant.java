/*
 * Holds a restaurant's listing, delivery, location and payment data in final fields and moves it
 * between Android components through a Parcel. writeToParcel writes every field in a fixed order,
 * and the private Parcel constructor reads them back in that same order through the public
 * constructor, so the two must always change together. The Locale is flattened to its language,
 * country and variant strings on the way out and rebuilt on the way in. Object fields such as
 * OpeningHour, TimeZone, the payment list and BigDecimal go through Java serialization inside the
 * Parcel.
 */
package com.brarozo.restaurant.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.miretec.webservice.model.restaurant.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's restaurant, built by {@link RestaurantMapper} and passed between screens as a
 * Parcelable.
 */
public final class Restaurant implements Parcelable {
    private final long id;
    private final String name;
    private final String imageUrl;
    private final String shortDescription;
    private final String description;
    private final String category;
    private final int deliveryMinutes;
    private final int takeoutMinutes;
    /**
     * Read back through getType; it is written to the Parcel as a Serializable.
     */
    private final DeliveryFeeType type;
    private final float fixedDeliveryFee;
    private final double distance;
    private final boolean closed;
    private final OpeningHour openingHour;
    private final TimeZone timeZone;
    private final Locale locale;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final long streetNumber;
    private final String neighborhood;
    private final String tagline;
    /**
     * Kept as the list passed in, without a copy, and handed out as is by getTags, so callers
     * share it.
     */
    private final List<String> tags;
    private final String averagePrice;
    private final double minimumOrderValue;
    private final boolean acceptingOrders;
    private final List<PaymentType> paymentTypes;
    private final BigDecimal evaluationAverage;

    /**
     * Takes the locale as three strings rather than a Locale so that the Parcel constructor can
     * pass what it read straight through.
     */
    public Restaurant(long id, String name, String imageUrl, String shortDescription,
                      String description, String category, int deliveryMinutes, int takeoutMinutes,
                      DeliveryFeeType type, float fixedDeliveryFee, double distance, boolean closed,
                      OpeningHour openingHour, TimeZone timeZone, String language, String country,
                      String variant, double latitude, double longitude, String address,
                      long streetNumber, String neighborhood, String tagline, List<String> tags,
                      String averagePrice, double minimumOrderValue, boolean acceptingOrders,
                      List<PaymentType> paymentTypes, BigDecimal evaluationAverage) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.shortDescription = shortDescription;
        this.description = description;
        this.category = category;
        this.deliveryMinutes = deliveryMinutes;
        this.takeoutMinutes = takeoutMinutes;
        this.type = type;
        this.fixedDeliveryFee = fixedDeliveryFee;
        this.distance = distance;
        this.closed = closed;
        this.openingHour = openingHour;
        this.timeZone = timeZone;
        // Locale's constructor throws NullPointerException on a null argument, so language,
        // country and variant must be non-null; the strings come from Locale getters when
        // parcelled.
        this.locale = new Locale(language, country, variant);
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.streetNumber = streetNumber;
        this.neighborhood = neighborhood;
        this.tagline = tagline;
        this.tags = tags;
        this.averagePrice = averagePrice;
        this.minimumOrderValue = minimumOrderValue;
        this.acceptingOrders = acceptingOrders;
        this.paymentTypes = paymentTypes;
        this.evaluationAverage = evaluationAverage;
    }

    /**
     * The cast of the serialized payment list cannot be checked at runtime, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private Restaurant(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the argument order, which
        // must match the write order exactly; inserting a field in only one place shifts every
        // later read onto the wrong data.
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readInt(), in.readInt(), (DeliveryFeeType) in.readSerializable(),
                in.readFloat(), in.readDouble(), in.readByte() != 0,
                (OpeningHour) in.readSerializable(), (TimeZone) in.readSerializable(),
                in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                in.readString(), in.readLong(), in.readString(), in.readString(),
                in.createStringArrayList(), in.readString(), in.readDouble(), in.readByte() != 0,
                (List<PaymentType>) in.readSerializable(), (BigDecimal) in.readSerializable());
    }

    /**
     * Booleans go out as one byte, 1 or 0, and are read back as "not zero"; tags use the Parcel
     * string-list format and come back as an ArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(shortDescription);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeInt(deliveryMinutes);
        dest.writeInt(takeoutMinutes);
        dest.writeSerializable(type);
        dest.writeFloat(fixedDeliveryFee);
        dest.writeDouble(distance);
        dest.writeByte((byte) (closed ? 1 : 0));
        dest.writeSerializable(openingHour);
        dest.writeSerializable(timeZone);
        // Locale itself is not written; its three parts are, in the same position the
        // constructor's language, country and variant arguments take.
        dest.writeString(locale.getLanguage());
        dest.writeString(locale.getCountry());
        dest.writeString(locale.getVariant());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeLong(streetNumber);
        dest.writeString(neighborhood);
        dest.writeString(tagline);
        dest.writeStringList(tags);
        dest.writeString(averagePrice);
        dest.writeDouble(minimumOrderValue);
        dest.writeByte((byte) (acceptingOrders ? 1 : 0));
        // Wrapping the list in an ArrayList makes the written object a serializable list whatever
        // List type was stored; a null list stays null.
        dest.writeSerializable(paymentTypes == null ? null : new ArrayList<>(paymentTypes));
        dest.writeSerializable(evaluationAverage);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; newArray
     * only allocates the array.
     */
    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel in) {
            return new Restaurant(in);
        }

        @Override
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public int getDeliveryMinutes() {
        return deliveryMinutes;
    }

    public int getTakeoutMinutes() {
        return takeoutMinutes;
    }

    public DeliveryFeeType getType() {
        return type;
    }

    public float getFixedDeliveryFee() {
        return fixedDeliveryFee;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isClosed() {
        return closed;
    }

    public OpeningHour getOpeningHour() {
        return openingHour;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public Locale getLocale() {
        return locale;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public long getStreetNumber() {
        return streetNumber;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getTagline() {
        return tagline;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public double getMinimumOrderValue() {
        return minimumOrderValue;
    }

    public boolean isAcceptingOrders() {
        return acceptingOrders;
    }

    /**
     * Returns a fresh ArrayList on each call, empty when no payment types were given, so callers
     * never get null and their changes never reach this restaurant.
     */
    public List<PaymentType> copyPaymentTypes() {
        return paymentTypes == null ? new ArrayList<PaymentType>() : new ArrayList<>(paymentTypes);
    }

    public BigDecimal getEvaluationAverage() {
        return evaluationAverage;
    }
}
