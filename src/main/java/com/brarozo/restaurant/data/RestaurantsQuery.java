/*
 * Immutable parameters for one page of a restaurant listing: location, page size, page number, and
 * two optional filters, the description name and the restaurant id, which are null when unused.
 * RemoteRestaurantDataSource copies the values into its service filter and skips the null filters.
 * Builder fixes the required values in its constructor and lets the restaurant id be added
 * afterwards.
 */
package com.brarozo.restaurant.data;

public class RestaurantsQuery {
    private final long locationId;
    private final long pageSize;
    private final int page;
    private final String descriptionName;
    /**
     * Boxed so that null can mean no restaurant filter.
     */
    private final Long restaurantId;

    public RestaurantsQuery(long locationId, long pageSize, int page, String descriptionName,
                            Long restaurantId) {
        this.locationId = locationId;
        this.pageSize = pageSize;
        this.page = page;
        this.descriptionName = descriptionName;
        this.restaurantId = restaurantId;
    }

    public long getLocationId() {
        return locationId;
    }

    public long getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public String getDescriptionName() {
        return descriptionName;
    }

    public Long getRestaurantId() {
        return restaurantId;
    }

    public static class Builder {
        private final long locationId;
        private final long pageSize;
        private final int page;

        private String descriptionName;
        private Long restaurantId;

        public Builder(long locationId, long pageSize, int page) {
            this.locationId = locationId;
            this.pageSize = pageSize;
            this.page = page;
        }

        /**
         * Returns the same builder for chaining, and passing null clears a previously set id.
         */
        public Builder withRestaurantId(Long restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        /**
         * Each call creates a new query from the builder's current values.
         */
        public RestaurantsQuery build() {
            return new RestaurantsQuery(locationId, pageSize, page, descriptionName, restaurantId);
        }
    }
}
