/*
 * Converts between the web service's restaurant model and the app's Restaurant in both directions.
 * toRestaurant reads the one wrapped service object and fills in defaults for missing fields. The
 * static of builds a service object back from an app Restaurant. Weekday codes travel through the
 * paired parseDayOfWeek and formatDayOfWeek helpers. A mapper holds nothing but its source object,
 * so each from() call gives an independent one-shot mapping.
 */
package com.brarozo.restaurant.data;

import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.restaurant.FoodType;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.brarozo.toolkit.format.TextFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for mapping the iFood {@code Restaurant} object into {@code brarozo}'s
 * {@code Restaurant}.
 */
public final class RestaurantMapper {
    /**
     * Source object read only by toRestaurant, since the static reverse mapping in of does not use
     * it.
     */
    private final com.miretec.webservice.model.restaurant.Restaurant restaurant;

    private RestaurantMapper(com.miretec.webservice.model.restaurant.Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Creates a restaurant mapper from the given iFood {@code Resaurant}.
     *
     * @param restaurant the iFood {@code Restaurant} from which to perform the mapping
     * @return a new instance, not null
     */
    public static RestaurantMapper from(
            com.miretec.webservice.model.restaurant.Restaurant restaurant) {
        return new RestaurantMapper(restaurant);
    }

    /**
     * Returns a new {@code Restaurant}. Performs the mapping of iFood's {@code Restaurant}
     * @return the mapped restaurant, not null
     */
    public Restaurant toRestaurant() {
        long id = restaurant.getId();
        String name = restaurant.getName();

        // A missing header URL becomes "", so the mapped image URL is never null.
        String imageUrl =
                restaurant.getHeaderUrl() == null ? "" : restaurant.getHeaderUrl();

        String shortDescription = restaurant.getShortDescription();
        String description = restaurant.getDescription();

        // The category falls back to "" when either the main food type or its description is
        // missing.
        String category = "";
        FoodType foodType = restaurant.getMainFoodType();
        if (foodType != null && foodType.getDescription() != null) {
            category = foodType.getDescription();
        }

        // -1 stands for an unknown delivery or takeout time, and of passes it back to the service
        // unchanged.
        int deliveryMinutes = -1;
        if (restaurant.getDeliveryTime() != null) {
            deliveryMinutes = restaurant.getDeliveryTime();
        }

        int takeoutMinutes = -1;
        if (restaurant.getTakeoutTime() != null) {
            takeoutMinutes = restaurant.getTakeoutTime();
        }

        // A present fee means FIXED with its float value, so 5.90 becomes FIXED at 5.9f, while a
        // missing fee means DYNAMIC with a stored fee of 0.
        float fixedDeliveryFee;
        DeliveryFeeType deliveryFeeType;
        BigDecimal deliveryFee = restaurant.getDeliveryFee();
        if (deliveryFee != null) {
            deliveryFeeType = DeliveryFeeType.FIXED;
            fixedDeliveryFee = deliveryFee.floatValue();
        } else {
            deliveryFeeType = DeliveryFeeType.DYNAMIC;
            fixedDeliveryFee = 0.0f;
        }

        // A missing distance defaults to 10.0 rather than 0.
        double distance = 10.0;
        if (restaurant.getDistance() != null) {
            distance = restaurant.getDistance().doubleValue();
        }

        boolean closed = false;
        // A null closed flag counts as closed.
        if (restaurant.getClosed() == null || restaurant.getClosed()) {
            closed = true;
        }

        OpeningHour nextOpeningHour;
        com.miretec.webservice.model.menu.OpeningHour openingHour =
                restaurant.getNextOpeningHour();
        // No next opening hour stays null; otherwise the server's weekday code is turned into a
        // Calendar constant and the opening and closing times are copied unchanged.
        if (openingHour == null) {
            nextOpeningHour = null;
        } else {
            int dayOfWeek = parseDayOfWeek(openingHour.getDayOfWeek());
            nextOpeningHour = new OpeningHour(dayOfWeek,
                    openingHour.getOpeningTime(), openingHour.getClosingTime());
        }

        TimeZone timeZone = restaurant.getTimezone();
        // The address and its location are read without checks, so both must be present, whereas a
        // missing latitude or longitude simply becomes 0.
        double latitude =
                restaurant.getAddress().getLocation().getLat() != null ?
                        restaurant.getAddress().getLocation().getLat().doubleValue() : 0;
        double longitude =
                restaurant.getAddress().getLocation().getLon() != null ?
                        restaurant.getAddress().getLocation().getLon().doubleValue() : 0;
        String address = restaurant.getAddress().getLocation().getAddress();

        String neighborhood =
                TextFormatter.capitalizeWords(restaurant.getAddress().getLocation().getDistrict());
        // A missing street number becomes 0.
        long streetNumber = restaurant.getAddress().getStreetNumber() == null ? 0 :
                restaurant.getAddress().getStreetNumber();

        // With no locale from the server, the device default is used, and it is then split into
        // language, country and variant strings for the app model.
        Locale locale = restaurant.getLocale();
        if (locale == null) {
            locale = Locale.getDefault();
        }

        String tagline = restaurant.getTagline();
        List<String> tags = restaurant.getTags();
        // The average price is kept as BigDecimal text and stays null when missing; of parses it
        // back with new BigDecimal(String).
        String averagePrice =
                restaurant.getAvgPrice() == null ? null : restaurant.getAvgPrice().toString();
        BigDecimal minimumOrderValueBigDec = restaurant.getMinimunOrder();
        // A missing minimum order becomes 0.
        double minimumOrderValue = minimumOrderValueBigDec == null ?
                0 : minimumOrderValueBigDec.doubleValue();

        // Any non-null opening-hours list, even an empty one, marks the restaurant as multi-store.
        boolean isMultiStore = restaurant.getOpeningHours() != null;
        List<PaymentType> paymentTypes = restaurant.getPaymentTypes();
        // The payment types are copied into a new list, which is empty when the server sends none.
        List<PaymentType> paymentTypeList = new ArrayList<>();
        if (paymentTypes != null) {
            paymentTypeList.addAll(paymentTypes);
        }

        BigDecimal evaluationAverage = restaurant.getEvaluationAverage();
        return new Restaurant(id, name, imageUrl, shortDescription, description, category,
                deliveryMinutes, takeoutMinutes, deliveryFeeType, fixedDeliveryFee,
                distance, closed, nextOpeningHour, timeZone,
                locale.getLanguage(), locale.getCountry(), locale.getVariant(), latitude,
                longitude, address, streetNumber, neighborhood, tagline, tags, averagePrice,
                minimumOrderValue, isMultiStore, paymentTypeList, evaluationAverage);
    }

    /**
     * Returns an iFood {@code Restaurant} from the given {@code Restaurant}. The reverse mapping.
     *
     * @param restaurant the restaurant to convert to iFood's model
     * @return the iFood {@code Restaurant}, not null
     */
    public static com.miretec.webservice.model.restaurant.Restaurant of(Restaurant restaurant) {
        com.miretec.webservice.model.restaurant.Restaurant ifoodRestaurant =
                new com.miretec.webservice.model.restaurant.Restaurant();

        ifoodRestaurant.setId(restaurant.getId());
        // The same app id fills both the id and restaurantId fields of the service object.
        ifoodRestaurant.setRestaurantId(restaurant.getId());
        ifoodRestaurant.setName(restaurant.getName());
        ifoodRestaurant.setHeaderUrl(restaurant.getImageUrl());
        ifoodRestaurant.setShortDescription(restaurant.getShortDescription());
        ifoodRestaurant.setDescription(restaurant.getDescription());
        // The fee is always set, so a DYNAMIC restaurant, whose stored fee is 0.0f, comes back
        // with a fee of 0, and mapping that result through toRestaurant again gives FIXED.
        ifoodRestaurant.setDeliveryFee(BigDecimal.valueOf(restaurant.getFixedDeliveryFee()));

        FoodType foodType = new FoodType();
        // The category is written as the food type's name, whereas toRestaurant reads it from the
        // food type's description.
        foodType.setName(restaurant.getCategory());
        ifoodRestaurant.setMainFoodType(foodType);

        ifoodRestaurant.setDeliveryTime(restaurant.getDeliveryMinutes());
        ifoodRestaurant.setTakeoutTime(restaurant.getTakeoutMinutes());
        ifoodRestaurant.setDistance(BigDecimal.valueOf(restaurant.getDistance()));
        ifoodRestaurant.setClosed(restaurant.isClosed());

        // The next opening hour is only sent when present, and its Calendar weekday becomes the
        // three-letter code through formatDayOfWeek.
        OpeningHour openingHour = restaurant.getOpeningHour();
        if (openingHour != null) {
            com.miretec.webservice.model.menu.OpeningHour ifoodOpeningHour =
                    new com.miretec.webservice.model.menu.OpeningHour();
            ifoodOpeningHour.setDayOfWeek(formatDayOfWeek(openingHour.getDayOfWeek()));
            ifoodOpeningHour.setOpeningTime(openingHour.getOpensAt());
            ifoodOpeningHour.setClosingTime(openingHour.getClosesAt());
            ifoodRestaurant.setNextOpeningHour(ifoodOpeningHour);
        }

        ifoodRestaurant.setTimezone(restaurant.getTimeZone());
        ifoodRestaurant.setLocale(restaurant.getLocale());

        com.miretec.webservice.model.account.Address address =
                new com.miretec.webservice.model.account.Address();
        com.miretec.webservice.model.location.Location location =
                new com.miretec.webservice.model.location.Location();
        location.setLat(BigDecimal.valueOf(restaurant.getLatitude()));
        location.setLon(BigDecimal.valueOf(restaurant.getLongitude()));
        location.setAddress(restaurant.getAddress());
        address.setStreetNumber(restaurant.getStreetNumber());
        location.setDistrict(restaurant.getNeighborhood());
        address.setLocation(location);
        ifoodRestaurant.setAddress(address);

        ifoodRestaurant.setTagline(restaurant.getTagline());
        ifoodRestaurant.setTags(restaurant.getTags());
        ifoodRestaurant.setAvgPrice(restaurant.getAveragePrice() == null ? null :
                new BigDecimal(restaurant.getAveragePrice()));
        // new BigDecimal(double) keeps the double's exact binary value, so 10.1 becomes a long
        // decimal expansion, whereas the BigDecimal.valueOf calls above use the double's short
        // string form.
        ifoodRestaurant.setMinimunOrder(new BigDecimal(restaurant.getMinimumOrderValue()));
        ifoodRestaurant.setPaymentTypes(restaurant.copyPaymentTypes());

        return ifoodRestaurant;
    }

    /**
     * Maps the server's three-letter weekday codes to Calendar constants, so "SEG" becomes
     * Calendar.MONDAY. An unknown code is logged to Crashlytics as a non-fatal exception and falls
     * back to SUNDAY, so mapping still finishes. A null code makes the string switch throw
     * NullPointerException.
     */
    private static int parseDayOfWeek(String dayOfWeek) {
        switch (dayOfWeek) {
            case "DOM":
                return Calendar.SUNDAY;
            case "SEG":
                return Calendar.MONDAY;
            case "TER":
                return Calendar.TUESDAY;
            case "QUA":
                return Calendar.WEDNESDAY;
            case "QUI":
                return Calendar.THURSDAY;
            case "SEX":
                return Calendar.FRIDAY;
            case "SAB":
                return Calendar.SATURDAY;
            default:
                Crashlytics.logException(
                        new IllegalStateException("Invalid weekday from server: " + dayOfWeek));
                return Calendar.SUNDAY;
        }
    }

    /**
     * Inverse of parseDayOfWeek, so Calendar.FRIDAY gives "SEX", and any value outside SUNDAY to
     * SATURDAY gives "".
     */
    private static String formatDayOfWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "DOM";
            case Calendar.MONDAY:
                return "SEG";
            case Calendar.TUESDAY:
                return "TER";
            case Calendar.WEDNESDAY:
                return "QUA";
            case Calendar.THURSDAY:
                return "QUI";
            case Calendar.FRIDAY:
                return "SEX";
            case Calendar.SATURDAY:
                return "SAB";
            default:
                return "";
        }
    }
}
