/*
 * Immutable slot of one weekday's opening and closing times, kept Serializable so a Restaurant can
 * write it into a Parcel.
 */
package com.brarozo.restaurant.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One opening slot of a restaurant; dayOfWeek is a {@link java.util.Calendar} day constant.
 */
public final class OpeningHour implements Serializable {
    private final int dayOfWeek;
    /**
     * Only the time of day is meant to matter here; the Date is stored as the same reference it
     * was given, not copied.
     */
    private final Date opensAt;
    private final Date closesAt;

    /**
     * No check is made that opensAt comes before closesAt or that dayOfWeek is in range.
     */
    public OpeningHour(int dayOfWeek, Date opensAt, Date closesAt) {
        this.dayOfWeek = dayOfWeek;
        this.opensAt = opensAt;
        this.closesAt = closesAt;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public Date getOpensAt() {
        return opensAt;
    }

    public Date getClosesAt() {
        return closesAt;
    }
}
